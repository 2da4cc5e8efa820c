// Stand-in for HMS ML Kit's Chinese ID-card capture (com.huawei.hms.mlplugin.card.icr.cn), which
// no registry serves. There is no camera or recognition engine here: a capture reports as recognised
// the card that stubs/idcard/card.properties (read from the working directory) describes: its name,
// idNum and picture (a file beside it). A run may replace them; a card that can't be read reports
// failure.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class MLCnIcrCapture {
    private static final int ERROR_UNAVAILABLE = -1;
    private static final File CARD = new File("stubs/idcard/card.properties");

    MLCnIcrCapture() {
    }

    public void capture(CallBack callback, Context context) {
        Properties card = new Properties();
        MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
        try (Reader in = new InputStreamReader(new FileInputStream(CARD), StandardCharsets.UTF_8)) {
            card.load(in);
            try (InputStream picture = new FileInputStream(new File(CARD.getParentFile(), card.getProperty("picture", "")))) {
                result.cardBitmap = BitmapFactory.decodeStream(picture);
            }
        } catch (IOException e) {
            result.cardBitmap = null;
        }
        if (result.cardBitmap == null) {
            callback.onFailure(ERROR_UNAVAILABLE, null);
            return;
        }
        result.name = card.getProperty("name");
        result.idNum = card.getProperty("idNum");
        callback.onSuccess(result);
    }

    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult result);

        void onCanceled();

        void onFailure(int errorCode, Bitmap bitmap);

        void onDenied();
    }
}
