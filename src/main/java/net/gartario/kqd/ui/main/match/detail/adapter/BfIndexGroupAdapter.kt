/*
 * Binds each row of a list of index groups, where an item is "title##matchId". convert shows the
 * title and hands both parts to onCreteView. onCreteView clears pages left by the row's earlier
 * item, reuses or builds the page matching the title inside item_group, and sets a down arrow on
 * the group title. The fragment manager given to the constructor is passed on only to
 * BiFaIndexSalesOrderCollect, and exceptions while building a page are logged, not thrown.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.removePages
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss
import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexSalesOrderCollect
import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexTransactionData
import net.gartario.kqd.ui.main.match.detail.member.index.HundredAvg

/*
* 必发指数*/
class BfIndexGroupAdapter(private var childFragmentManager: FragmentManager,private var viewLifecycleOwner: LifecycleOwner) :BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_normal_forecast_group),
    DraggableModule {

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(
        HundredAvg::class.java, BiFaIndexTransactionData::class.java,
        BiFaIndexBankerProfitAndLoss::class.java, BiFaIndexSalesOrderCollect::class.java
    )

    /**
     * Fewer than two parts after splitting on "##" throws here, outside onCreteView's try; parts
     * past the second are ignored.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val list=item.split("##")
        holder.setText(R.id.tv_item_group_title,list[0])
        onCreteView(holder,list[0],list[1])
    }

    /**
     * An unmatched title adds no page but still reaches the arrow update, while a matched title
     * whose page is already present returns before it.
     */
    private fun onCreteView(helper: BaseViewHolder, title: String,matchId:String) {
        try {
            if ("百家平均"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, HundredAvg::class.java)
                var view=linear.children.find { it is HundredAvg }
                // The kept page is not rebuilt, so it stays bound to the matchId it was created
                // with.
                if (view!=null) return
                view=HundredAvg(context!!,matchId)
                linear.addView(view)
            }else if ("成交数据"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, BiFaIndexTransactionData::class.java)
                var view=linear.children.find { it is BiFaIndexTransactionData }
                if (view!=null) return
                view=BiFaIndexTransactionData(context!!,matchId)
                linear.addView(view)
            }else if("模拟专家流通"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, BiFaIndexBankerProfitAndLoss::class.java)
                var view=linear.children.find { it is BiFaIndexBankerProfitAndLoss }
                if (view!=null) return
                view=BiFaIndexBankerProfitAndLoss(context!!,matchId)
                linear.addView(view)
            }else if ("买卖单汇总"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, BiFaIndexSalesOrderCollect::class.java)
                var view=linear.children.find { it is BiFaIndexSalesOrderCollect }
                if (view!=null) return
                // Only this page also takes childFragmentManager from the adapter's constructor.
                view=BiFaIndexSalesOrderCollect(context!!,matchId,childFragmentManager)
                linear.addView(view)
            }

            val tv =helper.getView<TextView>(R.id.group_title)
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0)
        }catch (e:Exception){
            // Any exception from finding views or building a page is logged under a tag with the
            // title appended and is not rethrown.
            Log.e("ddddd---"+title,e.toString())
        }
    }
}
