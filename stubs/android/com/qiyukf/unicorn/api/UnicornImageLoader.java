// Stand-in for the Qiyu SDK's UnicornImageLoader (com.qiyukf.unicorn.api), which no registry
// serves: how the chat loads pictures (the app gives a Glide one).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
