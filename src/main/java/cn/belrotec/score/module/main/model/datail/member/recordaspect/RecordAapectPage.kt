/*
 * Turns a RecordData JSON string into the records list of a match. renderView does all the work,
 * since the other hooks are empty. It parses objectParame, puts a prediction header above the
 * list, then builds rows from adv_info followed by base_info. Each row is a four-string array in a
 * fixed order: title, win, draw, loss. RecordAdapter reads those strings by index.
 */
package cn.belrotec.score.module.main.model.datail.member.recordaspect

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import matchstats.RecordData
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding

/**
 * 赛事特征: the model's pick and hit rate, then one row per record (head to head, same odds,
 * handicap, home/away, the teams' last ten) with its win/draw/loss figures. objectParame is the
 * JSON of a RecordData.
 */
class RecordAapectPage : RBasePage<LayoutLiveBaseviewBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {}

    override fun createObserve() {}

    override fun renderView() {
        val adapter = RecordAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The adapter is attached before this point, so a missing parameter leaves an empty list.
        // objectParame must be a String holding the JSON.
        val record = objectParame?.let { JsonUtils.fromJson(it as String, RecordData::class.java) } ?: return
        // The header is added only when predict is present. Without predict, the rows start at the
        // top.
        record.predict?.let {
            val header = LayoutInflater.from(context).inflate(R.layout.live_zq_hy_jxtz_header, recyclerView, false)
            // The sides are named one by one, and null or empty ones drop out. For example, first
            // "3" and second "1" give "胜  平", while first "3" with an empty second gives just "胜".
            header.findViewById<TextView>(R.id.tv_predict).text = listOfNotNull(name(it.first), name(it.second)).joinToString("  ")
            // The %% prints a literal percent sign. A right_per of "72" reads 模型准确率：72%, and a
            // null one reads 模型准确率：-%.
            header.findViewById<TextView>(R.id.tv_right_per).text = String.format("模型准确率：%s%%", it.right_per ?: "-")
            adapter.addHeaderView(header)
        }
        val rows = ArrayList<Array<String>>()
        // The records keep this order. Missing records are skipped, a missing title becomes empty,
        // and missing figures show "-" through percent.
        record.adv_info?.let { adv ->
            listOf(adv.cross_his_result, adv.europe_odds_his_result, adv.handicap_his_result, adv.home_away_his_result)
                .filterNotNull()
                .forEach { rows.add(arrayOf(it.title ?: "", percent(it.per?.win_per), percent(it.per?.draw_per), percent(it.per?.loss_per))) }
        }
        // These rows always follow the adv_info rows. Each count becomes three labels: win 6, draw
        // 2, loss 2 give 6胜, 2平, 2负. A missing count adds no row.
        record.base_info?.let { base ->
            listOf(
                "主队近10场" to base.near10_home_result,
                "主队近10场主场" to base.near10_home_home_result,
                "客队近10场" to base.near10_away_result,
                "客队近10场客场" to base.near10_away_away_result
            ).forEach { (title, count) ->
                if (count != null) rows.add(arrayOf(title, "${count.win}胜", "${count.draw}平", "${count.loss}负"))
            }
        }
        // setList replaces any rows the adapter held before.
        adapter.setList(rows)
    }

    /**
     * "55" becomes "55%"; null or "" becomes "-".
     */
    private fun percent(value: String?) = if (value.isNullOrEmpty()) "-" else "$value%"

    /** The pick as its result word: 3 胜, 1 平, 0 负; a word stays as it is. */
    private fun name(result: String?) = when (result) {
        "3" -> "胜"
        "1" -> "平"
        "0" -> "负"
        else -> result?.ifEmpty { null }
    }

    /** One record row: title, then the win, draw and loss figures. */
    private class RecordAdapter : BaseQuickAdapter<Array<String>, BaseViewHolder>(R.layout.live_zq_hy_jxtz_item) {
        /**
         * Indices 0 to 3 follow the order in which renderView builds each array.
         */
        override fun convert(holder: BaseViewHolder, item: Array<String>) {
            holder.setText(R.id.tv_title, item[0])
            holder.setText(R.id.tv_win, item[1])
            holder.setText(R.id.tv_draw, item[2])
            holder.setText(R.id.tv_loss, item[3])
        }
    }
}
