// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview), which no registry
// serves: sets up the picker's custom layout (its finish/cancel buttons).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
