// Stand-in for the Pangle/CSJ ad SDK's manager of a splash ad, which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
