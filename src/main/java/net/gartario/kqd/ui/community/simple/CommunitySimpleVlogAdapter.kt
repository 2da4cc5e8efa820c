/*
 * Binds each vlog row: author, avatar, date, text, favourite box, and an optional nested grid of
 * thumbnails whose taps open the full-size picture through CaldeRixDialog. convert sets these
 * views on every bind, so a recycled row shows only the new item's values. Implementing
 * LoadMoreModule gives the adapter the load-more module that the fragment pages with. The other
 * helpers fetch a video frame, either through Glide with RotateTransform or directly through
 * MediaMetadataRetriever, or build a styled TextView.
 */
package net.gartario.kqd.ui.community.simple

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.IOException
import java.text.ParseException
import util.DateUtils
import app.calderix.CaldeRixDialog
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.mine.renewal.SpacesRecycleviewItemDecoration
import vlog.model.CommunitySimpleVlogItemBean

class CommunitySimpleVlogAdapter : BaseQuickAdapter<CommunitySimpleVlogItemBean, BaseViewHolder>(
    R.layout.item_community_vlog
), LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: CommunitySimpleVlogItemBean
    ) {
        holder.getView<RecyclerView>(R.id.rv_img).run {
            // With no vImg the grid is hidden and its old contents stay as they are.
            if (item.vImg == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The nested grid is built only on the first bind of a view. Recycled views keep
                // it and only get a new list and click listener below.
                if (adapter == null) {
                    val manager = GridLayoutManager(this@CommunitySimpleVlogAdapter.context, 6)
                    layoutManager = manager
                    val adapter = CommunitySimpleVlogPicAdapter()
                    this.adapter = adapter
                    // This listener keeps the item from the first bind; the listener set below
                    // replaces it on every bind, so taps open the current item's pictures.
                    adapter.setOnItemClickListener { _, _, position ->
                        CaldeRixDialog.open(item.vImg.fullImg[position])
                    }
                    addItemDecoration(SpacesRecycleviewItemDecoration(16))
                    // Six spans: one picture takes all 6, two or four pictures take 3 each (two
                    // per row), and any other count takes 2 each (three per row).
                    manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val spanCount = manager.spanCount
                            val itemCount = adapter.itemCount
                            return if (itemCount == 1) {
                                spanCount
                            } else if (itemCount == 2 || itemCount == 4) {
                                spanCount / 2
                            } else {
                                2
                            }
                        }
                    }
                }
                (adapter as CommunitySimpleVlogPicAdapter).run {
                    // Thumbnails are shown from bThumb, but a tap opens fullImg at the same
                    // position, so the two lists are indexed alike.
                    setList(item.vImg.bThumb)
                    setOnItemClickListener { _, _, position ->
                        CaldeRixDialog.open(item.vImg.fullImg[position])
                    }
                }
            }
        }

        holder.getView<CheckBox>(R.id.cb_fav).apply {
            // Only isSelfFav equal to 1 checks the box, and the count is shown as its text.
            isChecked = item.isSelfFav == 1
            text = item.vFav
        }


        holder.apply {
            setText(R.id.tv_nick, item.userNick)
            setText(R.id.tv_comment, item.vComment)

            // A date that fails to parse is logged and the time is cleared, and the rest of the row still binds.
            try {
                setText(R.id.tv_time, DateUtils.formatDate(item.updatedAt, "yyyy.MM.dd"))
            } catch (e: ParseException) {
                e.printStackTrace()
                setText(R.id.tv_time, "")
            }
            // The avatar is loaded into the row's header image using the row view's context.
            Glide.with(holder.itemView.context)
                .load(item.userHeadImg)
                .into(getView<ImageView>(R.id.iv_header))

            //解析内容为链接地址的跳转
            val tvContent= getView<TextView>(R.id.tv_content)
            // Without this movement method, links inside the content would not react to taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()

            val ssb = SpannableStringBuilder(item.vCon!!)
            tvContent.text=ssb

            // The content container is hidden when the text is empty.
            setGone(R.id.sv_content,TextUtils.isEmpty(ssb))
        }

    }

    /**
     * Returns a new 14sp TextView in a fixed red colour.
     */
    private fun loadFlagText(context: Context?): TextView {
        val textView = TextView(context)
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#F34B4A"))
        return textView
    }

    private fun loadVideoScreenshot(
        context: Context,
        uri: String,
        imageView: ImageView?,
        frameTimeMicros: Long
    ) {
        // Asks Glide's VideoDecoder for the frame at frameTimeMicros, taking the closest frame
        // rather than the nearest sync frame.
        val requestOptions = RequestOptions()
            .set(
                VideoDecoder.TARGET_FRAME,
                frameTimeMicros
            )
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
        // RotateTransform returns the frame unchanged, but it adds its own key to the cache key.
        requestOptions.transform(RotateTransform(context))
        Glide.with(context)
            .load(uri)
            .apply(
                requestOptions
            ).into(imageView!!)
    }

    companion object {
        /** A picture of [item] was tapped: it opens full screen (CallbackDispatcher 1). */
        @JvmStatic
        fun openImage(item: CommunitySimpleVlogItemBean, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            CaldeRixDialog.open(item.vImg!!.fullImg[position])
        }
    }

    /**
     * Reads the frame nearest to frametime microseconds from uri and sends a fixed User-Agent
     * header. An IllegalArgumentException is logged and leaves the result null, and the retriever
     * is released after the try block.
     */
    @Throws(IOException::class)
    fun GetFramePictures(uri: String?, frametime: Long): Bitmap? { // 视频地址，时间单位为微秒
        val media = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            val headers: MutableMap<String, String> = HashMap()
            headers["User-Agent"] =
                "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
            // A null uri sets no data source.
            if (uri != null) {
                media.setDataSource(uri, headers)
            }
            bitmap = media.getFrameAtTime(
                frametime,
                MediaMetadataRetriever.OPTION_CLOSEST
            )
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        } catch (e: IllegalArgumentException) {
            Log.e("FrameAtTime ERROR:", e.toString(), e)
        }
        media.release()
        return bitmap
    }


}
