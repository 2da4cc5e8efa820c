/*
 * Lists address strings, binding each one to the row layout's text variable, and animates rows in
 * with the scale-in effect.
 */
package net.gartario.kqd.ui.ip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.gartario.kqd.BR
import net.gartario.kqd.R
import net.gartario.kqd.databinding.ListItemIpBinding

class IpListAdapter(currentIp: String) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ListItemIpBinding>>(R.layout.list_item_ip) {

    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemIpBinding>, item: String) {
        // When the holder has no data binding, the call is skipped and the row stays unbound.
        holder.dataBinding?.setVariable(BR.text, item)
    }
}
