// Stand-in for the Qiyu/NIM SDK's SessionAckInfo, which no registry serves; only named by SDK callbacks that
// R8 merged into the app's callback classes (ActionDispatcher, com/qiyukf/nimlib/d/b/h/*).
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionAckInfo {
}
