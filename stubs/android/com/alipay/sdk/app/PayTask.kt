// Stand-in for the Alipay SDK's PayTask, which no registry serves. There is no Alipay app or
// billing service here, so every payment ends as cancelled by the user (resultStatus 6001) and
// nothing is paid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {

    /**
     * Answers the way the payment app reports a result: "resultStatus={..};memo={..};result={..}".
     */
    fun pay(orderInfo: String?, isShowPayLoading: Boolean): String =
        "resultStatus={6001};memo={用户中途取消};result={}"
}
