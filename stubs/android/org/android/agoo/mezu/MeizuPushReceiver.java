// Stand-in for the Umeng/Agoo Meizu push receiver (org.android.agoo.mezu), which no registry
// serves. Meizu's push service is not on this device, so nothing is ever received.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
