// Stand-in for an internal class of the Qiyu/NIM customer-service SDK (its obfuscated name), which
// no registry serves. Only SDK callbacks that R8 merged into the app's callback classes call it;
// the app never reaches those branches. It does nothing.
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

public final class b {
    public static Object b(b target, SessionAckInfo info) {
        return null;
    }
}
