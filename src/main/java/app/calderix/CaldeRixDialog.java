/*
 * Shows one image full screen in a dialog that is zoomed by double tap and closed by a single tap.
 * Each open overload creates a new dialog, stores the image source in a field through showDialog,
 * then shows the dialog. onViewCreated reads that field later, so it must be set before show runs.
 * A non-empty URL is loaded with Glide; otherwise the stored drawable is shown.
 */
package app.calderix;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.lifecycle.ActivityStack;

import com.bumptech.glide.Glide;
import com.evbevia.lib_base.BaseApp;

import java.util.Objects;

import net.gartario.kqd.R;
import net.gartario.kqd.databinding.PopupCaldeRixLayoutBinding;

public final class CaldeRixDialog extends DialogFragment {
    public static final String DRAWABLERES = "drawableRes";
    private PopupCaldeRixLayoutBinding mBinding;
    /**
     * Set by showDialog before the dialog is shown, not passed as arguments. Each instance gets
     * either this or thumbnailUrl, never both.
     */
    private Drawable thumbnailDrawable;
    private String thumbnailUrl;

    /**
     * Uses the fragment manager of the activity on top of ActivityStack and the tag "calderix".
     */
    public static void open(Drawable drawable) {
        new CaldeRixDialog().showDialog(ActivityStack.getTopActivity().getFragmentManager(), drawable);
    }

    private void showDialog(FragmentManager fragmentManager, Drawable drawable) {
        this.thumbnailDrawable = drawable;
        show(fragmentManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mBinding = (PopupCaldeRixLayoutBinding) DataBindingUtil.inflate(inflater,
                R.layout.popup_photo_scale_layout, container, false);
        return this.mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 17 is Gravity.CENTER and -1 is MATCH_PARENT, so the window is centred and spans the full
        // width.
        attributes.gravity = 17;
        attributes.width = -1;
        Context context = BaseApp.Companion.getContext();
        // Height comes from the application context's display metrics, so the dialog covers the
        // whole screen height instead of wrapping its content.
        attributes.height = context.getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(attributes);
        // A transparent background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog opened with a drawable has a null URL, which TextUtils.isEmpty treats as empty,
        // so it takes the drawable branch.
        if (!TextUtils.isEmpty(this.thumbnailUrl)) {
            Context activity = getActivity();
            // Throws a NullPointerException with this message if the fragment is not attached to
            // an activity.
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(activity.getApplicationContext()).load(this.thumbnailUrl).into(this.mBinding.photoView);
        } else {
            this.mBinding.photoView.setImageDrawable(this.thumbnailDrawable);
        }
        this.mBinding.photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                float scale = CaldeRixDialog.this.mBinding.photoView.getScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Cycles the zoom around the tap point. Below medium goes to medium, from medium
                // up to just under maximum goes to maximum, and anything else goes back to
                // minimum. For example, with medium 2 and maximum 3, a scale of 2.5 becomes 3, and
                // a scale of 3 becomes the minimum.
                if (scale < CaldeRixDialog.this.mBinding.photoView.getMediumScale()) {
                    CaldeRixDialog.this.mBinding.photoView.setScale(CaldeRixDialog.this.mBinding.photoView.getMediumScale(), x, y, true);
                } else if (scale >= CaldeRixDialog.this.mBinding.photoView.getMediumScale() && scale < CaldeRixDialog.this.mBinding.photoView.getMaximumScale()) {
                    CaldeRixDialog.this.mBinding.photoView.setScale(CaldeRixDialog.this.mBinding.photoView.getMaximumScale(), x, y, true);
                } else {
                    CaldeRixDialog.this.mBinding.photoView.setScale(CaldeRixDialog.this.mBinding.photoView.getMinimumScale(), x, y, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                // Returning false leaves the later events of the double tap unhandled here.
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                // Allowing state loss lets the tap close the dialog even after the activity has
                // saved its state, where a plain dismiss would throw.
                CaldeRixDialog.this.dismissAllowingStateLoss();
                return true;
            }
        });
        this.mBinding.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so other handling of it can
                // still run.
                return false;
            }
        });
    }

    public static void open(String str) {
        new CaldeRixDialog().showDialog(ActivityStack.getTopActivity().getFragmentManager(), str);
    }

    private void showDialog(FragmentManager fragmentManager, String str) {
        this.thumbnailUrl = str;
        show(fragmentManager);
    }

    private void initData() {
        getArguments();
    }

    private void show(FragmentManager fragmentManager) {
        show(fragmentManager, "calderix");
    }
}
