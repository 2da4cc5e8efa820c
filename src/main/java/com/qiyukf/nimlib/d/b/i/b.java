/*
 * Processes one incoming packet. An unsuccessful packet is answered with a null result. Types 15,
 * 16, 17 and 21 update local storage through k_2 and answer the packet with a result value. Types
 * 18, 19 and 20, and their counterparts 115, 116 and 117, share three code paths that update
 * storage and raise a notification through com.qiyukf.nimlib.j.b without answering. Any other type
 * is dropped without a reply.
 */
package com.qiyukf.nimlib.d.b.i;

import android.text.TextUtils;

import com.qiyukf.nimlib.c_2;
import com.qiyukf.nimlib.d.b.i_2;
import com.qiyukf.nimlib.d.c.h.f_2;
import com.qiyukf.nimlib.d.c.h.l_2;
import com.qiyukf.nimlib.d.d.i.m_2;
import com.qiyukf.nimlib.d.d.i.n_2;
import com.qiyukf.nimlib.d.d.i.t_2;
import com.qiyukf.nimlib.d.d.i.u_2;
import com.qiyukf.nimlib.d.g_2;
import com.qiyukf.nimlib.sdk.msg.model.MessageKey;
import com.qiyukf.nimlib.session.k_2;
import com.qiyukf.nimlib.session.o;
import com.qiyukf.nimlib.session.p_2;
import com.qiyukf.nimlib.session.q_2;

import java.util.ArrayList;

/**
 * 处理消息 Pin 操作的响应及同步通知
 */
public final class b extends i_2 {

    @Override
    public final void a(com.qiyukf.nimlib.d.d.a_2 packet) {

        // The failure check comes before any cast, so a failed packet of any type is answered with
        // null and never decoded.
        if (!packet.e()) {
            i_2.a(packet, null);
            return;
        }

        byte type = packet.g();

        packetFilter:
        {
            inner:
            {
                // The labelled breaks choose a shared tail. "break packetFilter" (18, 115) jumps
                // to the code after the outer block; "break inner" (19, 116) jumps to the t_2
                // path; a plain break (20, 117) leaves the switch into the m_2 path.
                switch (type) {
                    case 15:
                        com.qiyukf.nimlib.d.d.i.c msgCmd = (com.qiyukf.nimlib.d.d.i.c) packet;
                        long time = msgCmd.i();
                        com.qiyukf.nimlib.d.c.h.b msgBean = (com.qiyukf.nimlib.d.c.h.b) g_2.a().a(msgCmd);
                        // The packet's time is passed in two argument positions of the info
                        // object. The single pair is stored as a one-element list, and the same
                        // time is the reply result.
                        p_2 pair = new p_2(msgBean.g(), new o(c_2.m(), msgBean.h(), time, time));
                        ArrayList<p_2> pairs = new ArrayList<>(1);
                        pairs.add(pair);
                        k_2.e(pairs);
                        i_2.a(msgCmd, time);
                        return;
                    case 16:
                        u_2 op = (u_2) packet;
                        long time1 = op.i();
                        com.qiyukf.nimlib.d.c.h.p_2 msg = (com.qiyukf.nimlib.d.c.h.p_2) g_2.a().a(op);
                        MessageKey key = msg.g();
                        String sessionId = msg.h();
                        // Updates the stored entry found by UUID and key-derived value, writing
                        // the session id and the packet time; the reply carries that time.
                        k_2.a(key.getUuid(), com.qiyukf.nimlib.session.g_2.a(key), sessionId, time1);
                        i_2.a(op, time1);
                        return;
                    case 17:
                        n_2 deleteServer = (n_2) packet;
                        l_2 deleteLocal = (l_2) g_2.a().a(deleteServer);
                        MessageKey key2 = deleteLocal.g();
                        // Removes the entry found by UUID and key-derived value; the reply result
                        // is the packet's own i() value.
                        k_2.a(key2.getUuid(), com.qiyukf.nimlib.session.g_2.a(key2));
                        i_2.a(deleteServer, deleteServer.i());
                        return;
                    case 18:
                        break packetFilter;
                    case 19:
                        break inner;
                    case 20:
                        break;
                    case 21:
                        com.qiyukf.nimlib.d.d.i.g_2 syncPinMark = (com.qiyukf.nimlib.d.d.i.g_2) packet;
                        long updateTime = syncPinMark.i();
                        boolean isClear = syncPinMark.j();
                        ArrayList<p_2> pinSet = syncPinMark.k();
                        f_2 pinLocal = (f_2) g_2.a().a(syncPinMark);
                        // A clear sync first deletes every stored pin of the session; every sync
                        // then writes the pins carried by the packet.
                        if (isClear) {
                            String sessionId2 = pinLocal.g();
                            // An empty or null session id skips the delete, but the packet's pins
                            // are still written.
                            if (!TextUtils.isEmpty(sessionId2)) {
                                // Single quotes in the id are doubled before it is formatted into
                                // the statement; for example, a'b becomes 'a''b'.
                                a1.a_2.o(String.format("DELETE FROM msg_pin WHERE session_id='%s'", sessionId2.replace("'", "''")));
                            }
                        }
                        k_2.e(pinSet);
                        // The reply bundles the update time, the clear flag and the same pin list
                        // that was just stored.
                        i_2.a(syncPinMark, new q_2(updateTime, isClear, pinSet));
                        return;
                    default:
                        // Types 115 to 117 reuse the paths of 18 to 20; an unknown type returns
                        // here with no reply and no storage change.
                        switch (type) {
                            case 115:
                                break packetFilter;
                            case 116:
                                break inner;
                            case 117:
                                break;
                            default:
                                return;
                        }
                }
                m_2 cancelPush = (m_2) packet;
                p_2 stringIntegerPair = new p_2(cancelPush.i(), cancelPush.j());
                MessageKey key1 = stringIntegerPair.getKey();
                // With a null key the local removal is skipped, but the notification is still
                // sent.
                if (key1 != null) {
                    k_2.a(key1.getUuid(), com.qiyukf.nimlib.session.g_2.a(key1));
                }
                com.qiyukf.nimlib.j.b.c(stringIntegerPair);
                return;
            }
            t_2 cancelPush2 = (t_2) packet;
            p_2 stringIntegerPair2 = new p_2(cancelPush2.i(), cancelPush2.j());
            MessageKey key2 = stringIntegerPair2.getKey();
            o info = stringIntegerPair2.a();
            // Storage is updated only when both key and info are present; the notification is sent
            // either way.
            if (key2 != null && info != null) {
                k_2.a(key2.getUuid(), com.qiyukf.nimlib.session.g_2.a(key2), info.getExt(), info.getUpdateTime());
            }
            com.qiyukf.nimlib.j.b.b(stringIntegerPair2);
            return;
        }

        // Path for 18 and 115: stores the pair as a one-element list, then notifies; no reply is
        // sent.
        com.qiyukf.nimlib.d.d.i.b syncPinMark1 = (com.qiyukf.nimlib.d.d.i.b) packet;
        p_2 stringIntegerPair3 = new p_2(syncPinMark1.i(), syncPinMark1.j());
        ArrayList<p_2> arrayList = new ArrayList<>(1);
        arrayList.add(stringIntegerPair3);
        k_2.e(arrayList);
        com.qiyukf.nimlib.j.b.a(stringIntegerPair3);
    }
}
