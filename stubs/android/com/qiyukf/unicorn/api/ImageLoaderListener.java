// Stand-in for the Qiyu SDK's ImageLoaderListener (com.qiyukf.unicorn.api), which no registry serves.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);
}
