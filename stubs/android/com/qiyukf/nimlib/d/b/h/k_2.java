// Stand-in for an internal class of the Qiyu/NIM customer-service SDK (its obfuscated name), which
// no registry serves. Only SDK callbacks that R8 merged into the app's callback classes call it;
// the app never reaches those branches. It does nothing.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.ArrayList;

public final class k_2 {
    public static Object b(String sessionId, SessionTypeEnum type, SessionAckInfo info) {
        return null;
    }

    public static Object c(ArrayList list, com.qiyukf.nimlib.push.packet.b.c packet) {
        return null;
    }
}
