// Stand-in for an internal class of the Qiyu/NIM customer-service SDK (its obfuscated name), which
// no registry serves. Only SDK callbacks that R8 merged into the app's callback classes call it;
// the app never reaches those branches. It does nothing.
package com.qiyukf.nimlib.d.c.g;

import android.util.Pair;

public final class a_2 {
    public static Object g(a_2 target, Pair value) {
        return null;
    }
}
