/*
 * Ignores its argument, hands the result and confirm layouts to ViewSwitchHelper, and fills the
 * result panel with the activity's ID number and name.
 */
package net.gartario.kqd.ui.idcard

import helper.ViewSwitchHelper

class DoDiamoAddMyBankResquestCallback(private val activity: IDCardConfirmActivity) : (Any?) -> Unit {

    override fun invoke(index: Any?) {
        ViewSwitchHelper.switchViews(activity,activity.mBinding.layoutResult,activity.mBinding.layoutConfirm)
        //设置显示的值
        activity.mBinding.tvResultIdCard.text = activity.idCard
        activity.mBinding.tvResultRealName.text = activity.relName
    }
}
