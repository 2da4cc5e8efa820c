// Stand-in for HMS ML Kit's Chinese ID-card capture (com.huawei.hms.mlplugin.card.icr.cn), which
// no registry serves. Card recognition is an engine that is not rebuilt: a capture reports failure.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.graphics.Bitmap;

public class MLCnIcrCapture {
    private static final int ERROR_UNAVAILABLE = -1;

    MLCnIcrCapture() {
    }

    public void capture(CallBack callback, Context context) {
        callback.onFailure(ERROR_UNAVAILABLE, null);
    }

    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult result);

        void onCanceled();

        void onFailure(int errorCode, Bitmap bitmap);

        void onDenied();
    }
}
