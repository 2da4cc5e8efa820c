// Stand-in for the Pangle/CSJ ad SDK's MediationNativeManager, which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
