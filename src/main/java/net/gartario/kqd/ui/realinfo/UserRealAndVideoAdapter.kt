/*
 * Lists two kinds of rows in one adapter: an article row and a video row, chosen by each entity's
 * itemType. convert casts the entity's object field to the bean for that type and fills the row's
 * views. Video titles get one clickable "#" tag per flag, built as FlagClickSpan ranges over a
 * SpannableStringBuilder. Section headers are accepted but draw nothing.
 */
package net.gartario.kqd.ui.realinfo

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import util.DateUtils

/**
 * 列表适配器
 * 带章节
 */
class UserRealAndVideoAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>,
    LoadMoreModule {


    /**
     * Passes 0 as the header layout, then maps type 200 to the article row and type 201 to the
     * video row.
     */
    constructor() : super(0) {
        //多类型
        addItemType(200, R.layout.item_user_real_info_layout)
        addItemType(201, R.layout.item_video_real)

    }

    /**
     * The itemType must agree with the class of item.object, because each branch casts it without
     * checking and a mismatch throws ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        when (item.itemType) {
            200 -> {
                val userUniversityItemBean = item.`object` as UserUniversityItemBean
                val options = RequestOptions().placeholder(R.drawable.team_icon)
                    .fallback(R.drawable.team_icon).error(R.drawable.team_icon)

                val imageView = holder.getView<ImageView>(R.id.iv_real_user)
                // Exceptions thrown while starting the image load are swallowed, so the row still
                // gets its text.
                try {
                    Glide.with(context).load(userUniversityItemBean.a_cover).apply(options)
                        .into(imageView)
                } catch (e: Exception) {
                }

                //标题
                holder.setText(R.id.tv_title, userUniversityItemBean.a_title)
                //副标题
                holder.setText(R.id.txt_time,userUniversityItemBean.a_desc)

            }
            201 -> {

                //视频列表实体
                val videoCollectBaseBean = item.`object` as VideoCollectBaseBean

                //点赞状态
                holder.getView<CheckBox>(R.id.tv_isFav).apply {
                    // A null is_fav compares as not equal to 1, so the box is unchecked.
                    isChecked = videoCollectBaseBean.is_fav?.toInt() == 1
                    text = videoCollectBaseBean.v_fav
                }


                holder.setText(R.id.tv_user_name, videoCollectBaseBean.nick)

                holder.setText(R.id.tv_comments, videoCollectBaseBean.commentsTotal.toString())       //评论

                //时间
                try {
                    holder.setText(
                        R.id.op_time,
                        DateUtils.formatDate(videoCollectBaseBean.op_time, "yyyy.MM.dd")
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                    holder.setText(R.id.op_time, "")
                }




                Glide.with(holder.itemView.context).load(videoCollectBaseBean.headimg)
                    .into(holder.getView<ImageView>(R.id.imgVCover))

                //标题，标签可点击
                holder.getView<TextView>(R.id.tv_title).apply {
                    // Spans are placed by character offsets: title "Goal" with flags "a" and "bc"
                    // becomes "Goal#a#bc", giving spans 4 to 6 and 6 to 9.
                    var length = 0
                    var title = videoCollectBaseBean.v_title
                    length = title.length
                    //添加“#”标签
                    for (i in videoCollectBaseBean.flag.orEmpty()) {
                        title = "$title#" + (i as VideoCollectBaseBean.FlagBean).f_title
                    }
                    val builder = SpannableStringBuilder(title)
                    // The range is taken from flag.orEmpty(), so a null flag list runs no
                    // iterations and flag[j] is never read.
                    for (j in 0 until videoCollectBaseBean.flag.orEmpty().size) {
                        val length_flag = "#" + (videoCollectBaseBean.flag[j] as VideoCollectBaseBean.FlagBean).f_title
                        builder.setSpan(
                            FlagClickSpan(
                                holder.itemView.context,
                                (videoCollectBaseBean.flag[j] as VideoCollectBaseBean.FlagBean).id.toInt()

                            ),
                            length,
                            length + length_flag.length,

                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Moves the start past this tag, so the next span begins where this one
                        // ends.
                        length += length_flag.length

                    }

                    // Needed for ClickableSpan taps to reach FlagClickSpan.onClick; without it the
                    // tags are only colored.
                    movementMethod =
                        LinkMovementMethod.getInstance()


                    text =
                        builder


                }

                // The delete icon is always hidden on video rows.
                holder.setGone(R.id.iv_delete, true)

            }
        }


    }

    /**
     * Section headers are left as their layout inflates them.
     */
    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
    }

    /**
     * Keeps only the flag id; the context parameter is not stored.
     */
    class FlagClickSpan : ClickableSpan {
        val flagId: Int


        constructor(context: Context?, flagId: Int) {
            this.flagId = flagId
        }

        /**
         * 更新绘制状态
         */
        override fun updateDrawState(ds: TextPaint) {
            // Applies the default link styling first, then replaces its color and removes its
            // underline.
            super.updateDrawState(ds)
            //设置文本的颜色
            ds.color = Color.parseColor("#F34B4A")
            //去掉下划线
            ds.isUnderlineText = false
        }

        /**
         * 文本点击事件
         */
        override fun onClick(widget: View) {
            // A tap only writes the flag id to the debug log.
            Log.d("MyCheckTextView", flagId.toString())
        }
    }

}
