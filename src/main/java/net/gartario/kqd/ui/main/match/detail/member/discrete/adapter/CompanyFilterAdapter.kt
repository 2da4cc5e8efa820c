/*
 * Binds each MatchCompanyBean to a row holding one CheckedTextView with id checkbox, using the
 * company name as its text and isSelect for its checked state.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete.adapter

import android.widget.CheckedTextView

import androidx.appcompat.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

class CompanyFilterAdapter(layoutResId: Int) :
    BaseQuickAdapter<MatchCompanyBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: MatchCompanyBean) {
        helper.setText(R.id.checkbox, item.companyName)
        // The check state is set on every bind, so a recycled row never keeps the previous item's
        // mark.
        helper.getView<CheckedTextView>(R.id.checkbox).isChecked = item.isSelect
    }
}
