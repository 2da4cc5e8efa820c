// Stand-in for FlycoTabLayout's ViewPager2 tab strip (SlidingTabLayout2), which the served
// flycoTabLayout 3.0.0 lacks: a row of titles, bound to a ViewPager2 or used alone, with a bar under
// the current tab and a count badge on one tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

/**
 * Tab clicks, bindViewPager and the pager's page callback all move one current index through
 * setCurrentTab, which recolours every title and passes the index to the bound ViewPager2 only
 * when it differs; the callback likewise skips an index it already holds, so pager and strip don't
 * keep calling each other. A click on the current tab reports a reselect instead of a select.
 * onDraw paints the bar under the current tab and, when the count is above zero, a badge on
 * badgeTab that reads 99+ past 99.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;
    private OnTabSelectListener listener;
    private int currentTab;
    private int badgeTab = -1;
    private int badgeCount;
    private float badgeMargin;

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        if (pager != null && pager.getCurrentItem() != tab) pager.setCurrentItem(tab);
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(Color.parseColor(i == tab ? "#E53935" : "#666666"));
        }
        invalidate();
    }

    public void setTabData(String[] titles) {
        strip.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) dp(12), 0, (int) dp(12), 0);
            tab.setOnClickListener(v -> {
                if (currentTab == index) {
                    if (listener != null) listener.onTabReselect(index);
                } else {
                    setCurrentTab(index);
                    if (listener != null) listener.onTabSelect(index);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(Math.max(0, Math.min(currentTab, titles.length - 1)));
    }

    public void bindViewPager(ViewPager2 viewPager, List<String> titles) {
        pager = viewPager;
        setTabData(titles.toArray(new String[0]));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (currentTab != position) setCurrentTab(position);
            }
        });
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void bindViewPager(ViewPager2 viewPager, String[] titles) {
        bindViewPager(viewPager, Arrays.asList(titles));
    }

    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        bindViewPager(viewPager, Arrays.asList(titles));
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    /** Which tab carries the count badge, and how far right of the title's centre it sits (dp). */
    public void setFocusMsgMargin(int position, float margin) {
        badgeTab = position;
        badgeMargin = margin;
        invalidate();
    }

    public void showFocusNum(int count) {
        badgeCount = count;
        invalidate();
    }

    public void hideFocusMsg() {
        showFocusNum(0);
    }

    public void setMsgMargin(int position, float margin) {
        setFocusMsgMargin(position, margin);
    }

    public void setMsgCount(int count) {
        showFocusNum(count);
    }

    public void hideMsg() {
        hideFocusMsg();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(currentTab);
        paint.setColor(Color.parseColor("#E53935"));
        if (tab != null) {
            canvas.drawRect(tab.getLeft() + tab.getWidth() / 4f, getHeight() - dp(3), tab.getRight() - tab.getWidth() / 4f, getHeight(), paint);
        }
        View badged = strip.getChildAt(badgeTab);
        if (badged == null || badgeCount <= 0) return;
        float cx = badged.getLeft() + badged.getWidth() / 2f + dp(badgeMargin);
        float cy = dp(10);
        canvas.drawCircle(cx, cy, dp(8), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(dp(10));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(badgeCount > 99 ? "99+" : String.valueOf(badgeCount), cx, cy + dp(3.5f), paint);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
