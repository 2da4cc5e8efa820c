// Stand-in for ijkplayer's IjkMediaPlayer, which no registry serves. It has no decoder: a prepared
// source is reported to the error listener as unsupported (what 1, extra -1010), on the main thread.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnErrorListener onErrorListener;

    @Override
    public void setDataSource(String path) {
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            OnErrorListener listener = onErrorListener;
            if (listener != null) listener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNSUPPORTED);
        });
    }

    // Nothing ever plays, so start, pause and stop have nothing to act on.
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        onErrorListener = null;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    // A source is never prepared, so these events never happen.
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }
}
