// Stand-in for the Android_CN_OAID library's DeviceIdentifier (com.github.gzuliyujiang.oaid), which
// no registry serves: the place where the app caches the device's id once it has read it.
package com.github.gzuliyujiang.oaid;

public final class DeviceIdentifier {
    /** The id DeviceID.getUniqueID gave, once read. */
    public static volatile String uniqueID;

    private DeviceIdentifier() {
    }
}
