/*
 * Confirms ID card details by reading the code, name, ID number and two image paths from the
 * intent and showing the name and number on the confirm layout. The confirm button asks first, and
 * that prompt's positive button goes to IdCardConfirmClickListener with this activity. The result
 * layout starts hidden until DoDiamoAddMyBankResquestCallback switches layouts.
 */
package net.gartario.kqd.ui.idcard

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import cn.belrotec.score.module.mine.model.signin.SwitchClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityIdcardConfirmBinding

class IDCardConfirmActivity : BaseActivity<IDCardConfirmViewModel, ActivityIdcardConfirmBinding>(R.layout.activity_idcard_confirm), View.OnClickListener {

    /**
     * These are public so helpers holding the activity can read them, as
     * DoDiamoAddMyBankResquestCallback does with idCard and relName, and a missing extra leaves
     * its field null.
     */
    var code: String? = null
    var relName: String? = null
    var idCard: String? = null
    var avatarFile: String? = null
    var emblemFile: String? = null

    companion object {
        /**
         * These are the extra keys a caller must use when starting this activity, and initView
         * reads each one once.
         */
        const val IDCARD_CODE = "IDCARD_CODE"
        const val IDCARD_REL_NAME = "IDCARD_REL_NAME"
        const val IDCARD_ID_CARD = "IDCARD_ID_CARD"
        const val IDCARD_AVATARFILE = "IDCARD_AVATARFILE"
        const val IDCARD_EMBLEMFILE = "IDCARD_EMBLEMFILE"
    }

    override fun initView(savedInstanceState: Bundle?) {
        code = intent.getStringExtra(IDCARD_CODE)
        relName = intent.getStringExtra(IDCARD_REL_NAME)
        idCard = intent.getStringExtra(IDCARD_ID_CARD)
        avatarFile = intent.getStringExtra(IDCARD_AVATARFILE)
        emblemFile = intent.getStringExtra(IDCARD_EMBLEMFILE)
        // Confirm is shown and result hidden, so the screen always opens on the confirmation step.
        mBinding.layoutResult.visibility = View.GONE
        mBinding.layoutConfirm.visibility = View.VISIBLE
        mBinding.titleConfirm.binding.tvTitle.text = "身份确认"
        mBinding.ivBack.setOnClickListener(SwitchClickListener(this, 9))
        mBinding.titleResult.binding.tvTitle.text = "信息审核"
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.btnCancel.setOnClickListener(this)

        // A null value from a missing extra shows as empty text.
        mBinding.tvRealName.text = relName
        mBinding.tvIdCard.text = idCard
    }

    override fun onClick(v: View) {
        if (v === mBinding.btnConfirm) {
            AlertDialog.Builder(this)
                .setTitle("系统提示")
                .setMessage(String.format("是否确认提交信息，一旦确认您的信息将不可再修改"))
                .setPositiveButton("确认",IdCardConfirmClickListener(this))
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .create().show()
        }
        // Cancel closes the screen without submitting, while the prompt's own cancel closes only
        // the prompt.
        if (v === mBinding.btnCancel) {
            finish()
        }
    }
}
