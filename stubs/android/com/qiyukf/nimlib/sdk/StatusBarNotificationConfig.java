// Stand-in for the Qiyu/NIM SDK's StatusBarNotificationConfig (com.qiyukf.nimlib.sdk), which no
// registry serves: how chat messages are notified.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    /** The activity a tap on the notification opens. */
    public Class<?> notificationEntrance;
    public NotificationExtraTypeEnum notificationExtraType;
}
