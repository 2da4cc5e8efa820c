// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview), which no registry
// serves: how an OptionsPickerView looks and whom it tells.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    /** Layout shown above the wheel; customListener gets it to wire its buttons. */
    public int layoutRes;
    public CustomListener customListener;
    /** The view the picker is shown in (the activity's content view). */
    public ViewGroup decorView;
    public boolean cyclic;
    public int bgColorWheel = Color.WHITE;
    public int textColorCenter = Color.parseColor("#2A2A2A");
    // The stand-in's wheel (a NumberPicker) shows three rows with its own dividers and spacing:
    // these three are kept but not applied.
    public int textColorOut = Color.parseColor("#A8A8A8");
    public int dividerColor = Color.parseColor("#D5D5D5");
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;

    public PickerOptions(int buildType) {
    }
}
