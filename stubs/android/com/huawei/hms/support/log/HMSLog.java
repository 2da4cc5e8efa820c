// Stand-in for the HMS logger (com.huawei.hms.support.log), which no registry serves: writes to the
// Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
