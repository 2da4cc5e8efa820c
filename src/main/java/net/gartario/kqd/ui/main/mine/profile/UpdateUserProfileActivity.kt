/*
 * Lets the user edit their profile text, checks it locally and closes the screen once the new
 * profile has been saved. initView fills the text field from the stored user and sets up the
 * title-bar save action. That action hands valid text to UpdateUserProfileModel. createObserve
 * subscribes to the app-wide profileLiveData, which the model sets after a successful save, and
 * any value it emits finishes the activity.
 */
package net.gartario.kqd.ui.main.mine.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.evbevia.lib_base.BaseApp
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUpdateUserProfileBinding
import utils.containsEmoji

class UpdateUserProfileActivity :
        BaseActivity<UpdateUserProfileModel, ActivityUpdateUserProfileBinding>(R.layout.activity_update_user_profile) {

    /**
     * Holds the profile loaded in initView so the save action can reject text that has not
     * changed.
     */
    private var userProfile: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // The checks run in order (empty, emoji, unchanged), and the first one that fails
            // shows a toast and returns without sending a request.
            titleBar.setRightText("保存") {
                val content = etContent.text.toString()
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(BaseApp.getContext(), "简介内容为空", Toast.LENGTH_SHORT).show()
                    return@setRightText
                }
                if (containsEmoji(content)) {
                    Toast.makeText(BaseApp.getContext(), "禁止输入Emoji类型", Toast.LENGTH_SHORT).show()
                    return@setRightText
                }
                // The text is compared only with the profile read at startup, not with any value
                // saved later.
                if (userProfile != null && userProfile == content) {
                    Toast.makeText(BaseApp.getContext(), "请输入新的简介", Toast.LENGTH_SHORT).show()
                    return@setRightText
                }
                mViewModel.featchUpdateUserProfile(content)
            }
            val user = UserManager.getUser()
            // Stays null when there is no stored user or no profile, leaving the field empty.
            userProfile = user?.profile
            etContent.setText(userProfile)
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Close the page once the new profile has been stored
        App.appViewModel.profileLiveData.observe(this, Observer {
            // The emitted profile value is not used and only triggers the close.
            onProfileUpdated(this, it)
        })
    }

    companion object {
        fun launch(context: Context) {
            val i = Intent(context, UpdateUserProfileActivity::class.java)
            context.startActivity(i)
        }

        @JvmStatic
        fun onProfileUpdated(activity: UpdateUserProfileActivity, profile: Any?) = activity.finish()
    }
}
