// Stand-in for the Qiyu/NIM SDK's NotificationExtraTypeEnum, which no registry serves.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
