// Stand-in for an internal class of the Bugly crash-report SDK (its obfuscated name), which only
// an SDK helper merged into app/basket/BasketLiveHelper.java names; the app never reaches it. It
// does nothing.
package com.tencent.bugly.proguard;

public final class k_2 {
    public void a(a_2 callback) {
    }

    public static final class a_2 {
    }
}
