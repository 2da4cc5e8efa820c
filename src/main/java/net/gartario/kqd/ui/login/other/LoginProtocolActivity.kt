/*
 * Shows one of two agreement texts, with the title and body picked by a boolean extra. launch
 * starts the screen without the extra, so the service agreement is shown. start sets the extra, so
 * the recharge agreement is shown.
 */
package net.gartario.kqd.ui.login.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.evbevia.lib_base.widgets.TitleLayout
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityArgmentBinding
import net.gartario.kqd.ui.login.LoginViewModel

/**
 * Shows an agreement: the service agreement (launch) or the recharge agreement that the purchase
 * pages open (start).
 */
class LoginProtocolActivity : BaseActivity<LoginViewModel, ActivityArgmentBinding>(R.layout.activity_argment) {

    override fun initView(savedInstanceState: Bundle?) {
        // attachToRoot is true, so content is the root, and the title and text views are found
        // anywhere in the screen.
        val content = layoutInflater.inflate(R.layout.content_argment, mBinding.root as ViewGroup, true)
        // A missing extra reads as false, which shows the service agreement.
        val recharge = intent.getBooleanExtra(EXTRA_RECHARGE, false)
        content.findViewById<TitleLayout>(R.id.title_layout)
            .setTitle(getString(if (recharge) R.string.agreement_recharge_title else R.string.agreement_service_title))
        // The title and body are chosen from the same flag, so they always describe the same
        // agreement.
        content.findViewById<TextView>(R.id.tv_content)
            .setText(if (recharge) R.string.agreement_recharge else R.string.agreement_service)
    }

    companion object {
        private const val EXTRA_RECHARGE = "EXTRA_RECHARGE"

        /** The service agreement. */
        @JvmStatic
        fun launch(context: Context) {
            // Starts the screen without EXTRA_RECHARGE, so the service agreement is shown.
            context.startActivity(Intent(context, LoginProtocolActivity::class.java))
        }

        /** The recharge agreement. */
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with EXTRA_RECHARGE set to true, so the recharge agreement is
            // shown.
            context.startActivity(Intent(context, LoginProtocolActivity::class.java).putExtra(EXTRA_RECHARGE, true))
        }
    }
}
