/*
 * Tracks one odds value across updates. setNowValue moves the previous current value into
 * lastValue and raises status to STATUS_CHANGED when one real value is replaced by a different
 * real value. getValueColor compares the two values numerically to pick one of three fixed colour
 * ids, and getNowValue never returns empty. Status is lowered again only through setStatus.
 * finalValue and isFinalValid are plain fields that no other member reads.
 */
package net.gartario.kqd.ui.main.match.all;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 赛事指数可能会窜水
 * 会有红，绿，或者正常显示
 */
public class ActiveDataBean implements Serializable {
    public static final int STATUS_CHANGED = 1;
    public static final int STATUS_FINAL = 2;
    public static final int STATUS_NOMAL = 0;
    /**
     * Static and not final, so reassigning it changes the empty-input placeholder that setNowValue
     * stores for every instance.
     */
    public static String defaultValue = "-";
    private String finalValue;
    private String lastValue;
    private String nowValue;
    private int status = STATUS_NOMAL;
    private boolean isFinalValid = false;

    /**
     * Writes "-" back into an empty field. A later first setNowValue then sees "-" as the previous
     * value, which does not count as a change.
     */
    public String getNowValue() {
        if (TextUtils.isEmpty(nowValue)) {
            nowValue = "-";
        }
        return nowValue;
    }

    /**
     * Once neither value is empty or "-", both must parse as doubles. Example: with last "1.85", a
     * now of "1.90" gives the second id and a now of "1.80" gives the third; equal values keep the
     * first.
     */
    public int getValueColor() {
        int color = 2131034283;
        if (!TextUtils.isEmpty(nowValue) && !TextUtils.isEmpty(lastValue) && !"-".equals(nowValue) && !"-".equals(lastValue)) {
            double now = Double.parseDouble(nowValue);
            double last = Double.parseDouble(lastValue);
            if (now > last) {
                color = 2131034290;
            } else if (now < last) {
                color = 2131034289;
            }
        }
        return color;
    }

    /**
     * Example: with "1.85" stored, setNowValue("1.90") sets CHANGED and lastValue "1.85". A
     * following setNowValue("") stores "-" with no change. A later "2.00" is also no change,
     * because the previous value is the placeholder.
     */
    public void setNowValue(String now) {
        String value = TextUtils.isEmpty(now) ? defaultValue : now;
        String last = nowValue;
        nowValue = value;

        //只在赋值到正常状态才需要判断，表示为变化 增删指数不算
        if (!TextUtils.isEmpty(last) && !TextUtils.equals(last, defaultValue) && !TextUtils.isEmpty(now) && !TextUtils.equals(now, last)) {
            status = STATUS_CHANGED;
        }
        // Always overwritten with the prior field, which is still null on the very first call, so
        // getValueColor then keeps its default.
        lastValue = last;
    }

    public static int getStatusNomal() {
        return STATUS_NOMAL;
    }

    public String getFinalValue() {
        return finalValue;
    }

    public String getLastValue() {
        return lastValue;
    }

    /**
     * Stays STATUS_CHANGED after the first detected change until setStatus resets it.
     */
    public int getStatus() {
        return status;
    }

    public boolean isFinalValid() {
        return isFinalValid;
    }

    public void setFinalValid(boolean finalValid) {
        isFinalValid = finalValid;
    }

    public void setFinalValue(String finalValue) {
        this.finalValue = finalValue;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
