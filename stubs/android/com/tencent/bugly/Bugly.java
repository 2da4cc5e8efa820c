// Stand-in for the Bugly crash-report SDK (com.tencent.bugly): the registry serves it, but it sends
// device data and crash reports to its maker's servers, which runs and tests here must not reach.
// Crashes are not reported anywhere.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
    }
}
