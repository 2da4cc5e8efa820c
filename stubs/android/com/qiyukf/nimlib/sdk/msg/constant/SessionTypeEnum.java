// Stand-in for the Qiyu/NIM SDK's SessionTypeEnum, which no registry serves; only named by SDK
// callbacks merged into com/qiyukf/nimlib/d/b/h/s_2.java.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
}
