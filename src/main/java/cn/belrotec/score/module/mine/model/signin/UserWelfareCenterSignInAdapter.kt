package cn.belrotec.score.module.mine.model.signin

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * The days of the sign-in streak, each with its reward; the days already signed are marked.
 */
class UserWelfareCenterSignInAdapter :
    BaseQuickAdapter<UserWelfareCenterSignInAdapter.SignInDay, BaseViewHolder>(R.layout.item_welfare_center_signin_item1) {

    /** One day of the streak: couponId is the reward claimed on it. */
    class SignInDay(val couponId: Int, val day: Int, val title: String, val signed: Boolean)

    override fun convert(holder: BaseViewHolder, item: SignInDay) {
        holder.setText(R.id.tv_day, "第${item.day}天")
        holder.setText(R.id.tv_reward, item.title)
        holder.setText(R.id.tv_state, if (item.signed) "已签到" else "未签到")
        holder.setTextColor(R.id.tv_state, if (item.signed) Color.parseColor("#E65353") else Color.parseColor("#999999"))
    }
}
