// Stand-in for the Android_CN_OAID library's DeviceID (com.github.gzuliyujiang.oaid), which no
// registry serves. No vendor id service is on this device, so it reports no id.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    /** Hands the device's OAID to the getter: "" as there is none. */
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetComplete("");
    }

    /** The device's unique id, or null: there is none. */
    public static String getUniqueID(Context context) {
        return null;
    }
}
