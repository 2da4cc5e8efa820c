// Stand-in for the Qiyu SDK's SDKEvents (com.qiyukf.unicorn.api.event), which no registry serves.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
