/*
 * Lets the user change their nickname. initView seeds the view model's userName with the last
 * saved name. onSaveClick checks the typed text and hands it to the view model for submission. The
 * screen does not close on save. It finishes only when the shared App.appViewModel.nick LiveData
 * emits, which the view model does after a successful update.
 */
package net.gartario.kqd.ui.main.mine.nick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.evbevia.lib_base.BaseApp
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUpdateUsernameBinding
import utils.containsEmoji

class UpdateUserNameActivity: BaseActivity<UpdateUserNameModel, ActivityUpdateUsernameBinding>(R.layout.activity_update_username){

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, UpdateUserNameActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onViewClick(activity: UpdateUserNameActivity, v: View){
            activity.finish()
        }
        @JvmStatic
        fun onSaveClick(activity: UpdateUserNameActivity, v: View){
            // The checks run in order: empty text, then emoji, then no change. Each failure shows
            // a toast and returns before any request is sent.
            val nick = activity.mBinding.a.text.toString()

            if (TextUtils.isEmpty(nick)) {
                Toast.makeText(BaseApp.instance, "昵称为空", Toast.LENGTH_SHORT).show()
                return
            }else if(containsEmoji(nick)) {
                Toast.makeText(BaseApp.instance, "禁止输入Emoji类型", Toast.LENGTH_SHORT).show()
                return
            }

            //检查新旧之间的名字如果未发送变化则不做处理
            if (UserManager.getLastUserName() == nick) {
                Toast.makeText(BaseApp.instance, "请输入新的昵称", Toast.LENGTH_SHORT).show()
                return
            }

            //提交昵称的修改
            activity.mViewModel.featchUpdateUserNick(nick)
        }

        @JvmStatic
        fun onUpdateFinished(activity: UpdateUserNameActivity, nick: Any?) = activity.finish()
    }

    private var lastSetNick: Int = 0

    override fun createObserve() {
        super.createObserve()
        // The emitted value is ignored, so any emission finishes the screen. Passing this as
        // lifecycle owner stops delivery once the activity is destroyed.
        App.appViewModel.nick.observe(this, {
            onUpdateFinished(this, it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置上次的账户名称
        mViewModel.userName.set(UserManager.getLastUserName())

        //监听返回按钮的点击
        mBinding.b.setOnClickListener { v: View -> onViewClick(this, v) }
        //解析提交按钮的点击
        mBinding.c.setOnClickListener { v: View -> onSaveClick(this, v) }
    }
}
