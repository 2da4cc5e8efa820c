// Stand-in for an internal class of the Qiyu/NIM customer-service SDK (its obfuscated name), which
// no registry serves. Only SDK callbacks that R8 merged into the app's callback classes call it;
// the app never reaches those branches. It does nothing.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption;

public final class e_2 {
    public static int b(SessionMsgDeleteOption first, SessionMsgDeleteOption second) {
        return 0;
    }
}
