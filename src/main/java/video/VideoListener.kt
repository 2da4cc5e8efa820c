package video

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Everything a video player reports to the screen that plays it (VideoPlayer.setVideoListener).
 */
interface VideoListener : IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnVideoSizeChangedListener,
    IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener
