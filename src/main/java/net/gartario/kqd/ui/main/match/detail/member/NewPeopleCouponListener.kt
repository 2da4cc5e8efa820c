/*
 * Accepting the new-user coupon in NewPeopleDialog stores its id on the fragment and places a
 * platform-2 order with payId 0 and payType 2 using it.
 */
package net.gartario.kqd.ui.main.match.detail.member

import net.gartario.kqd.ui.examples.popwidows.NewPeopleDialog
import vip.UserPayVipBean

class NewPeopleCouponListener(
    private val fragment: HuiyuanFragment,
    private val item: UserPayVipBean
) : NewPeopleDialog.OnItemClickListener {
    override fun setOnItemClick() {
        fragment.coupon60Id = item.new_user_coupon60!!.toInt()
        fragment.doPayOrdersRequest(2, 0, 2, fragment.coupon60Id)
    }
}
