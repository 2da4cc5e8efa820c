/*
 * Binds each match event into one of two mirrored halves of a row. Events whose if_home is "0" use
 * the right half, and all others use the left half. The numeric kind picks the icon and decides
 * whether the "next" view shows. Kinds 11, 1, 7 and 20 each add their own content. Holders are
 * recycled, so every bind first resets the second text, its color and the happen image, and only
 * then applies the branch for the kind.
 */
package net.gartario.kqd.ui.main.match.detail.live.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.match.MatchEvent
import net.gartario.kqd.R

class LiveMatchEventAdapter :
    BaseQuickAdapter<MatchEvent, BaseViewHolder>(R.layout.layout_live_milestone_item) {

    @SuppressLint("DefaultLocale")
    override fun convert(baseViewHolder: BaseViewHolder, liveMilestoneBean: MatchEvent) {
        // Only the exact string "0" selects the right side. Any other value, including null, falls
        // to the left.
        val isRight = "0" == liveMilestoneBean.if_home
        baseViewHolder.setGone(R.id.right_master, !isRight)
        baseViewHolder.setGone(R.id.left_master, isRight)
        // kind!! throws on null, and toInt throws NumberFormatException for text that is not a
        // number.
        val eventType = liveMilestoneBean.kind!!.toInt()

        if (!isRight) {
            baseViewHolder.setText(R.id.left_happen, liveMilestoneBean.player_name)
            baseViewHolder.setImageResource(
                R.id.left_miracle, getImageName(eventType, false)
            )
            // The "next" view shows only for kinds 1, 7 and 11.
            baseViewHolder.setGone(R.id.left_next, !getShowNext(eventType))
            baseViewHolder.setGone(R.id.left_happen_image, false)
            baseViewHolder.setText(R.id.left_miracle_2, "")
            // The reset must come before the when block. On first use it records the layout color,
            // before any yellow is applied. On later binds it undoes the yellow left by an earlier
            // kind 1 or 7 row.
            resetSecondColor(baseViewHolder, R.id.left_miracle_2)
            when (eventType) {
                // A kind 11 event shows player2_name as the second line and swaps the happen image
                // to the plus variant of the icon.
                11 -> {
                    baseViewHolder.setText(R.id.left_miracle_2, liveMilestoneBean.player2_name)
                    baseViewHolder.setImageResource(
                        R.id.left_happen_image, getImageName(
                            eventType, true
                        )
                    )
                }
                // For kinds 1 and 7, the second line shows sc in yellow and the happen image is
                // hidden.
                1, 7 -> {
                    baseViewHolder.setText(R.id.left_miracle_2, liveMilestoneBean.sc)
                    baseViewHolder.setTextColorRes(R.id.left_miracle_2, R.color.colorYellow)
                    baseViewHolder.setGone(R.id.left_happen_image, true)
                }
                // A kind 20 event replaces the player name with its numbered label. For example, a
                // cornerNum of 3 gives "第3个角球".
                20 -> {
                    baseViewHolder.setText(
                        R.id.left_happen, String.format("第%d个角球", liveMilestoneBean.cornerNum)
                    )
                }
            }

        } else {
            // This branch mirrors the left one step for step, so any change to one side must be
            // repeated on the other.
            baseViewHolder.setText(R.id.right_happen, liveMilestoneBean.player_name)
            baseViewHolder.setImageResource(
                R.id.right_miracle, getImageName(eventType, false)
            )
            baseViewHolder.setGone(R.id.right_next, !getShowNext(eventType))
            baseViewHolder.setGone(R.id.right_happen_image, false)
            baseViewHolder.setText(R.id.right_miracle_2, "")
            resetSecondColor(baseViewHolder, R.id.right_miracle_2)
            when (eventType) {
                11 -> {
                    baseViewHolder.setText(R.id.right_miracle_2, liveMilestoneBean.player2_name)
                    baseViewHolder.setImageResource(
                        R.id.right_happen_image, getImageName(
                            eventType, true
                        )
                    )
                }
                1, 7 -> {
                    baseViewHolder.setText(R.id.right_miracle_2, liveMilestoneBean.sc)
                    baseViewHolder.setTextColorRes(R.id.right_miracle_2, R.color.colorYellow)
                    baseViewHolder.setGone(R.id.right_happen_image, true)
                }
                20 -> {
                    baseViewHolder.setText(
                        R.id.right_happen, String.format("第%d个角球", liveMilestoneBean.cornerNum)
                    )
                }
            }
        }

        // The minute gets an apostrophe appended, so a happen_time of 45 shows as "45'".
        baseViewHolder.setText(
            R.id.live_miracle_number, String.format("%s'", liveMilestoneBean.happen_time)
        )
    }

    /**
     * plus matters only for kind 11, where it selects the second icon. Kinds not listed return 0.
     */
    private fun getImageName(evenetType: Int, plus: Boolean): Int {
        return when (evenetType) {
            1 -> R.drawable.ic_football_goal
            2 -> R.drawable.ic_corner_kick
            3 -> R.drawable.ic_free_kick
            7 -> R.drawable.ic_live_penalty_kick
            8 -> R.drawable.ic_sent_off
            9 -> R.drawable.ic_off_sides
            11 -> {
                if (plus) R.drawable.ic_002 else R.drawable.ic_030
            }
            13 -> R.drawable.ic_red_card
            20 -> R.drawable.ic_yellow_card
            else -> 0
        }
    }

    private fun getShowNext(eventType: Int): Boolean {

        return eventType == 1 || eventType == 7 || eventType == 11
    }

    /**
     * Restores the text color the view had from its layout, kept in its tag on first use.
     */
    private fun resetSecondColor(holder: BaseViewHolder, viewId: Int) {
        val view = holder.getView<TextView>(viewId)
        // The safe cast returns null when the tag holds no ColorStateList. In that case the
        // current colors are stored in the tag and used from then on.
        val layoutColor = view.tag as? ColorStateList ?: view.textColors.also { view.tag = it }
        view.setTextColor(layoutColor)
    }


}
