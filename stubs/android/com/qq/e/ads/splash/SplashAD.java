// Stand-in for the Tencent GDT ad SDK's SplashAD (com.qq.e.ads.splash), which no registry serves.
// Ads are a service that is not rebuilt: showing the splash ad reports that there is no ad.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        listener.onNoAD(new AdError());
    }
}
