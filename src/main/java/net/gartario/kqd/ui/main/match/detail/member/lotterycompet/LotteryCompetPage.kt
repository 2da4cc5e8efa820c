package net.gartario.kqd.ui.main.match.detail.member.lotterycompet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.matchlisteners.RadioCheckListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import org.json.JSONObject

/**
 * 同奖分析: past matches that had the same lottery odds as this one and how they ended, for the
 * 竞彩 (odds type "1") or 北单 ("2") odds. objectParame is the match id; the page loads the
 * analysis itself and again when the odds type or the match changes.
 */
class LotteryCompetPage : RBasePage<LayoutLiveBaseviewBinding> {

    // Set up in renderView, which the base class calls while constructing: no initial values here.
    private var nodeAdapter: SameLotteryAdapter? = null
    private var tvPredict: TextView? = null
    /** null until the radio group is used: 竞彩. */
    private var oddsType: String? = null
    private var job: Job? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {}

    override fun createObserve() {}

    override fun renderView() {
        nodeAdapter = SameLotteryAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        val header = LayoutInflater.from(context).inflate(R.layout.live_zq_hy_jctj_head, recyclerView, false)
        header.findViewById<RadioGroup>(R.id.rg_odds_type)
            .setOnCheckedChangeListener(RadioCheckListener(this, RadioCheckListener.KIND_JINGCAI_BEIJING))
        tvPredict = header.findViewById(R.id.tv_predict)
        nodeAdapter!!.addHeaderView(header)
        recyclerView.adapter = nodeAdapter
    }

    override fun onDataSetChanged() {
        load()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    private fun load() {
        val matchId = objectParame?.toString()?.toIntOrNull() ?: return
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                DataRepository.getFootballVipJcSame(CacheManager.getLastSign(), matchId, oddsType ?: "1")
            }
            if (result.code == 0 || result.code == 200) {
                show(JSONObject(JsonUtils.toJson(result.data)))
            }
        }
    }

    private fun show(data: JSONObject) {
        val predict = data.optJSONObject("predict")
        tvPredict?.visibility = if (predict == null) View.GONE else View.VISIBLE
        if (predict != null) {
            tvPredict?.text = String.format(
                "同奖推荐：%s %s",
                resultName(predict.optString("first")),
                resultName(predict.optString("second"))
            )
        }
        val rows = ArrayList<JSONObject>()
        val list = data.optJSONArray("list")
        for (i in 0 until (list?.length() ?: 0)) {
            rows.add(list!!.getJSONObject(i))
        }
        nodeAdapter?.setList(rows)
    }

    /** One past match: the match with its score, its odds and its result. */
    private class SameLotteryAdapter : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.live_zq_hy_jctj_item) {
        override fun convert(holder: BaseViewHolder, item: JSONObject) {
            holder.setText(R.id.tv_match, item.optString("match"))
            holder.setText(R.id.tv_odds, item.optString("odds"))
            holder.setText(R.id.tv_result, resultName(item.optString("result")))
        }
    }

    companion object {
        /** The odds-type radio group: 竞彩 or 北单. */
        @JvmStatic
        fun onCheckedChanged(page: LotteryCompetPage, group: RadioGroup, checkedId: Int) {
            page.oddsType = if (checkedId == R.id.rb_bd) "2" else "1"
            page.load()
        }

        /** 3 胜, 1 平, 0 负. */
        private fun resultName(result: String) = when (result) {
            "3" -> "胜"
            "1" -> "平"
            "0" -> "负"
            else -> result
        }
    }
}
