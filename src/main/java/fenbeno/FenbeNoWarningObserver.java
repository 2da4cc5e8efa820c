/*
 * One observer class shared by two observed values in FenbeNoWarningFragment. The action id chosen
 * at construction decides which static fragment method receives each emitted value.
 */
package fenbeno;

import androidx.lifecycle.Observer;

import net.gartario.kqd.ui.main.match.detail.member.fenbeno.FenbeNoWarningFragment;

public final class FenbeNoWarningObserver implements Observer {
    public final int actionId;
    public final FenbeNoWarningFragment fragment;

    public FenbeNoWarningObserver(FenbeNoWarningFragment fenbeNoWarningFragment, int i) {
        this.actionId = i;
        this.fragment = fenbeNoWarningFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0:
                FenbeNoWarningFragment.onFenbeNoDataChanged(this.fragment, obj);
                return;
            default:
                // Id 0 passes the value on untyped, while every other id casts it to Integer, so a
                // value of another type throws ClassCastException here.
                FenbeNoWarningFragment.reloadIfResumed(this.fragment, (Integer) obj);
                return;
        }
    }
}
