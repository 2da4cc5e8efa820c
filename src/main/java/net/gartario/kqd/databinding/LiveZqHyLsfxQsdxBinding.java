/*
 * Exposes seven views of an inflated layout as final fields: three CheckBoxes, two TextViews, a
 * LinearLayout and a LineChart. The Impl subclass finds them and passes them to the constructor in
 * that order, and each is stored once.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The views of live_zq_hy_lsfx_qsdx that the code reads.
 */
public abstract class LiveZqHyLsfxQsdxBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbWin;
    @NonNull
    public final CheckBox cbDraw;
    @NonNull
    public final CheckBox cbLose;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvFilterCompany;
    @NonNull
    public final LinearLayout llChart;
    @NonNull
    public final LineChart linechart;

    public LiveZqHyLsfxQsdxBinding(Object _bindingComponent, View _root, CheckBox cbWin, CheckBox cbDraw,
            CheckBox cbLose, TextView tvClear, TextView tvFilterCompany, LinearLayout llChart,
            LineChart linechart) {
        // Passes zero as the number of observed local fields, so this binding reacts to no
        // observable data.
        super(_bindingComponent, _root, 0);
        this.cbWin = cbWin;
        this.cbDraw = cbDraw;
        this.cbLose = cbLose;
        this.tvClear = tvClear;
        this.tvFilterCompany = tvFilterCompany;
        this.llChart = llChart;
        this.linechart = linechart;
    }
}
