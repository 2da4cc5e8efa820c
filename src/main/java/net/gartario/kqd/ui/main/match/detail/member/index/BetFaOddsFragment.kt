/*
 * Shows one match's Betfair odds rows in a vertical RecyclerView: one header entry, then one
 * LiveBattleSectionEntity per item of the stored list. The list can arrive through
 * setBetFaComOddsList before the view exists. In that case nodeAdapter is still null, so setList
 * skips the rebuild and the list simply waits for initView to render it.
 */
package net.gartario.kqd.ui.main.match.detail.member.index

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager

import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BetFaOddsAdapter

import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding

class BetFaOddsFragment: BaseFragment<BetFaOddsModel, LayoutLiveBaseviewSpaceBinding>(R.layout.layout_live_baseview_space) {

    private var nodeAdapter: BetFaOddsAdapter? = null

    private var betFaComOddsList: List<*>? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun setList() {
        BetFaOddsAdapter.headerCount = 0
        nodeAdapter?.apply {
            val list = data
            list.clear()
            // The header entry is always added first, so a null or empty list still gives one row,
            // and three items give four rows.
            list.add(LiveBattleSectionEntity(true))
            betFaComOddsList?.let {
                for (i in it.indices) {
                    list.add(LiveBattleSectionEntity(false, it[i]))
                }
            }
            // The adapter's own list is cleared and refilled in place and then handed back, so the
            // old rows are never kept.
            setList(list)
            notifyDataSetChanged()
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is created only once, so later initView calls reuse it and only rebuild its
        // rows.
        if (nodeAdapter == null) {
            nodeAdapter = BetFaOddsAdapter()
            mBinding.recyclerView.adapter = nodeAdapter
        }
        setList()
    }

    fun setBetFaComOddsList(betFaComOddsList: List<*>?) {
        this.betFaComOddsList = betFaComOddsList
        setList()
    }
}
