// Stand-in for the Qiyu SDK's EventProcessFactory (com.qiyukf.unicorn.api.event), which no
// registry serves: the app's handler of a chat event type, or null for the default handling.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int type);
}
