/*
 * Routes a view click to a handler chosen by an integer id, casting the stored target to the type
 * that handler expects. Ids 0 to 11 map to screen-specific click handlers. Any other id treats the
 * target as a Ref.ObjectRef holding share data and opens the share dialog with it. A target of the
 * wrong type for its id fails with ClassCastException when clicked, not at construction.
 */
package app.listener

import android.view.View
import app.share.ShareDialog
import kotlin.jvm.internal.Ref
import net.gartario.kqd.data.bean.WxShareBean
import net.gartario.kqd.databinding.ActivityUserDeleteAccountBinding
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment
import net.gartario.kqd.ui.main.mine.delete.UserDeleteAccountActivity
import net.gartario.kqd.ui.main.mine.nick.UpdateUserNameActivity
import net.gartario.kqd.ui.main.mine.password.UpdatePasswordActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.main.profit.ProfitFragment
import net.gartario.kqd.ui.main.warning.TradeFragment
import net.gartario.kqd.ui.main.warning.WarningFragment
import net.gartario.kqd.ui.search.SearchActivity
import net.gartario.kqd.ui.share.add.AddArticleActivity
import net.gartario.kqd.ui.signin.UserWelfareCenterSignInActivity
import net.gartario.kqd.ui.signin.UserWelfareSignInDialog

class ViewClickListener(val target: Any, val handlerId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (handlerId) {
            0 -> ScheduleFragment.onScheduleClick(target as ScheduleFragment, v)
            // This branch expects a view binding as the target, not the activity.
            1 -> UserDeleteAccountActivity.onHideTipClick(target as ActivityUserDeleteAccountBinding, v)
            2 -> UpdateUserNameActivity.onSaveClick(target as UpdateUserNameActivity, v)
            3 -> UpdatePasswordActivity.onCheckOldPasswordClick(target as UpdatePasswordActivity, v)
            4 -> UserMemberRenewalActivity.onRenewalClick(target as UserMemberRenewalActivity, v)
            5 -> ProfitFragment.onProfitClick(target as ProfitFragment, v)
            6 -> TradeFragment.onTradeClick(target as TradeFragment, v)
            7 -> WarningFragment.onWarningClick(target as WarningFragment, v)
            // Ids 8 and 9 do not pass the clicked view to their handler.
            8 -> (target as SearchActivity).onSearchClick()
            9 -> AddArticleActivity.onAddArticleClick(target as AddArticleActivity)
            10 -> UserWelfareCenterSignInActivity.onSignInClick(target as UserWelfareCenterSignInActivity, v)
            11 -> UserWelfareSignInDialog.onSignInClick(target as UserWelfareSignInDialog, v)
            else -> {
                // Reading element at click time picks up share data loaded after the listener was
                // created.
                val shareDataBean: Ref.ObjectRef<WxShareBean> = target as Ref.ObjectRef<WxShareBean>
                val wxShareBean = shareDataBean.element
                val icon: String
                val title: String
                val desc: String
                val inviteUrl: String
                // Share with empty fields when no share data has been loaded
                if (wxShareBean != null) {
                    icon = wxShareBean.icon
                    title = wxShareBean.title
                    desc = wxShareBean.desc
                    inviteUrl = wxShareBean.invite_url
                } else {
                    title = ""
                    desc = ""
                    inviteUrl = ""
                    icon = ""
                }
                // Passes the title, description, link and icon, with null as the fourth share
                // argument.
                ShareDialog.share(title, desc, inviteUrl, null, icon)
            }
        }
    }
}
