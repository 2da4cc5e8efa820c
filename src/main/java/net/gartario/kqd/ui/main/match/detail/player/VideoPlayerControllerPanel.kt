package net.gartario.kqd.ui.main.match.detail.player

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.evbevia.lib_base.ijkplayer.VideoPlayer
import net.gartario.kqd.R
import net.gartario.kqd.databinding.LayoutVideoPlayerControllerBinding
import playsource.PlaySource

/**
 * The controls laid over the match video: the top bar (back, title, time), the bottom bar (play,
 * line switch, full screen) and the list of stream lines ("信号 n") the user can switch to. The
 * screen handles the bars' clicks; a line picked from the list goes to [OnClarityCheckedListener].
 */
class VideoPlayerControllerPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutVideoPlayerControllerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_player_controller, this, true)

    private var videoPlayer: VideoPlayer? = null
    private var onClarityCheckedListener: OnClarityCheckedListener? = null
    private var mCurrentCheckedIndex = 0

    /** Told which line the user picked from the list. */
    interface OnClarityCheckedListener {
        fun onClarityChanged(clarityIndex: Int)

        fun onClarityNotChanged()
    }

    fun setNiceVideoPlayer(player: VideoPlayer) {
        videoPlayer = player
    }

    fun setOnClarityCheckedListener(listener: OnClarityCheckedListener) {
        onClarityCheckedListener = listener
    }

    /** The stream the player opens on its next start. */
    fun setPath(path: String) {
        videoPlayer?.setPath(path)
    }

    /** Fills the line list from [list], with the line at [checkedIndex] marked. */
    fun setClarity(list: List<PlaySource>?, checkedIndex: Int) {
        mCurrentCheckedIndex = checkedIndex
        val layout = binding.layoutClarity
        layout.removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        list?.forEachIndexed { index, source ->
            layout.addView(TextView(context).apply {
                text = source.type
                tag = index
                setPadding(padding * 2, padding, padding * 2, padding)
                setOnClickListener { onViewClick(this@VideoPlayerControllerPanel, it) }
            })
        }
        markChecked()
    }

    fun getmCurrentCheckedIndex(): Int = mCurrentCheckedIndex

    /** Slides the line list in. */
    fun setSwitchClarity() {
        binding.layoutClarity.visibility = View.VISIBLE
        binding.layoutClarity.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fragment_push_right_in))
    }

    /**
     * [playMode] 10 is portrait, where the top bar shows the one-line match time; 11 is full
     * screen, where it shows the title.
     */
    fun onPlayModeChanged(playMode: Int) {
        val fullScreen = playMode == MODE_FULL_SCREEN
        binding.layoutTitle.visibility = if (fullScreen) View.VISIBLE else View.GONE
        binding.layoutTopTime.visibility = if (fullScreen) View.GONE else View.VISIBLE
        binding.ivFullScreen.isSelected = fullScreen
    }

    private fun markChecked() {
        binding.layoutClarity.children.forEach {
            (it as TextView).setTextColor(if (it.tag == mCurrentCheckedIndex) Color.YELLOW else Color.WHITE)
        }
    }

    companion object {
        private const val MODE_FULL_SCREEN = 11

        /** A line of the list was tapped: the list closes and the listener hears of the choice. */
        @JvmStatic
        fun onViewClick(panel: VideoPlayerControllerPanel, view: View) {
            val index = view.tag as Int
            panel.binding.layoutClarity.visibility = View.GONE
            if (index == panel.mCurrentCheckedIndex) {
                panel.onClarityCheckedListener?.onClarityNotChanged()
                return
            }
            panel.mCurrentCheckedIndex = index
            panel.markChecked()
            panel.onClarityCheckedListener?.onClarityChanged(index)
        }
    }
}
