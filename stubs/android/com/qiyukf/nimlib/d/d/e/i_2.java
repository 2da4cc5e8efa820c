// Stand-in for an internal class of the Qiyu/NIM customer-service SDK (its obfuscated name), which
// no registry serves. Only SDK callbacks that R8 merged into the app's callback classes call it;
// the app never reaches those branches. It does nothing.
package com.qiyukf.nimlib.d.d.e;

import com.qiyukf.nimlib.push.packet.b.c;

public final class i_2 {
    public static int i(c first, c second) {
        return 0;
    }
}
