/*
 * A comparator with five shared instances, one per kind 0 to 4. Each call dispatches on the kind
 * to a static comparison function and casts both arguments to that function's element type.
 */
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.util.Comparator;

import net.gartario.kqd.ui.main.basketball.match.all.AllBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo;

public final class r_2 implements Comparator {

    /**
     * Instances b, c_3, d, e and f carry kinds 0 to 4 in order; f reaches the default branch, as
     * would any other kind.
     */
    public static final r_2 b = new r_2(0);
    public static final r_2 c_3 = new r_2(1);
    public static final r_2 d = new r_2(2);
    public static final r_2 e = new r_2(3);
    public static final r_2 f = new r_2(4);

    // Selects which comparison this instance performs.
    public final int a;

    public r_2(int kind) {
        this.a = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The raw Comparator casts on every call, so sorting elements of a type other than the one
        // for this kind throws ClassCastException.
        switch (this.a) {
            case 0:
                return c.c((MsgDeleteSelfOption) o1, (MsgDeleteSelfOption) o2);
            case 1:
                return e_2.b((SessionMsgDeleteOption) o1, (SessionMsgDeleteOption) o2);
            case 2:
                return com.qiyukf.nimlib.d.d.e.i_2.i((com.qiyukf.nimlib.push.packet.b.c) o1, (com.qiyukf.nimlib.push.packet.b.c) o2);
            case 3:
                return com.qiyukf.unicorn.n.p_2.b((String) o1, (String) o2);
            default:
                return AllBasketBallFragment.compareCellInfo((BasketBallCellInfo) o1, (BasketBallCellInfo) o2);
        }
    }
}
