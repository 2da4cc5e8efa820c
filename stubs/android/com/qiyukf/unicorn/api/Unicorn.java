// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry serves. The
// chat service is not rebuilt: setup calls are accepted and opening the chat only says that
// customer service is unavailable.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public final class Unicorn {
    private Unicorn() {
    }

    public static void config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
    }

    public static void initSdk() {
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
    }

    public static void updateOptions(YSFOptions options) {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
