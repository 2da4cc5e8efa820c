// Stand-in for an internal class of the Qiyu/NIM customer-service SDK (its obfuscated name), which
// no registry serves. Only SDK callbacks that R8 merged into the app's callback classes call it;
// the app never reaches those branches. It does nothing.
package com.qiyukf.nimlib.d.f;

import org.json.JSONObject;

public final class a_2 {
    public static void b(JSONObject json, com.qiyukf.nimlib.net.a.d.b.a_2 callback, String message, int code, Throwable throwable) {
    }

    public static void c(a_2 target, String message, int code, Throwable throwable) {
    }

    public static void d(a_2 target, String message, int code, Throwable throwable) {
    }
}
