// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which no
// registry serves: the picked option (only the first wheel is used; the others are 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
