// Stand-in for the Qiyu/NIM SDK's IMMessage, which no registry serves; only named by SDK callbacks that
// R8 merged into the app's callback classes (ActionDispatcher, com/qiyukf/nimlib/d/b/h/*).
package com.qiyukf.nimlib.sdk.msg.model;

public interface IMMessage {
}
