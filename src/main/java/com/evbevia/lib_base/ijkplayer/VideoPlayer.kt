package com.evbevia.lib_base.ijkplayer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import video.VideoListener

/**
 * The video area of the match screens: plays the stream given to [setPath] with an IjkMediaPlayer
 * and hands the player's events to the screen's [VideoListener].
 */
class VideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The current player: null before start() and after stop(), release() or an error. */
    var mediaPlayer: IMediaPlayer? = null
        private set
    private var path: String? = null
    private var videoListener: VideoListener? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun setVideoListener(listener: VideoListener) {
        videoListener = listener
    }

    /** The stream that the next start() without a player opens. */
    fun setPath(path: String) {
        this.path = path
    }

    /**
     * Resumes the current player, or opens the stream of [setPath] in a new one; the listener's
     * onPrepared starts it.
     */
    fun start() {
        mediaPlayer?.let {
            it.start()
            return
        }
        val url = path ?: return
        val player = IjkMediaPlayer()
        val listener = videoListener
        player.setOnPreparedListener(listener)
        player.setOnInfoListener(listener)
        player.setOnBufferingUpdateListener(listener)
        player.setOnVideoSizeChangedListener(listener)
        player.setOnSeekCompleteListener(listener)
        player.setOnCompletionListener(listener)
        // A failed player is dropped, so the next start() opens the stream afresh.
        player.setOnErrorListener { mp, what, extra ->
            release()
            videoListener?.onError(mp, what, extra) ?: false
        }
        player.setDataSource(url)
        mediaPlayer = player
        player.prepareAsync()
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    fun pause() {
        mediaPlayer?.pause()
    }

    fun stop() {
        mediaPlayer?.stop()
        release()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
