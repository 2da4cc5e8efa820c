// Stand-in for the Qiyu SDK's UnicornEventBase (com.qiyukf.unicorn.api.event), which no registry
// serves: a handler of one chat event. Without the chat service no event ever arrives.
package com.qiyukf.unicorn.api.event;

public interface UnicornEventBase {
}
