// Stand-in for HMS ML Kit's MLCnIcrCaptureResult, which no registry serves: what a recognised ID
// card holds. The stand-in capture fills it from stubs/idcard/card.properties.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

public class MLCnIcrCaptureResult {
    public Bitmap cardBitmap;
    public String name;
    public String idNum;
}
