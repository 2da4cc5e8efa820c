/*
 * Base dialog for the trend filters, made of two chip grids of four columns: the weekdays (WEEKS)
 * and the subclass's options. Both grids use RaceWeekAdapter items carrying a selected flag. A tap
 * selects one chip and clears the others. 确定 passes the selected positions to onSure and closes
 * the dialog. The subclasses turn those positions back into the filter values.
 */
package net.gartario.kqd.ui.main.match.race.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ne.WeekInfo
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.race.adapter.RaceWeekAdapter

/**
 * The trend filter: a weekday and one choice of the chart's own kind, each a row of chips with a
 * single selection. 重置 selects the first chip of both rows; 确定 hands the choices on.
 */
abstract class RaceChartFilterDialog(
    context: Context,
    private val layoutResId: Int,
    private val week: Int,
    private val options: List<String>,
    private val option: Int
) : Dialog(context) {

    /**
     * Both rows use the same adapter type; only the item names differ.
     */
    private val weekAdapter = RaceWeekAdapter()
    private val optionAdapter = RaceWeekAdapter()

    /** Called with the chosen weekday (0 all, 1 Monday ... 7 Sunday) and option index. */
    abstract fun onSure(week: Int, option: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // A chip's position in WEEKS is the week value, so the passed week preselects its chip
        // directly.
        bind(findViewById(R.id.rv_week), weekAdapter, WEEKS, week)
        bind(findViewById(R.id.rv_option), optionAdapter, options, option)
        findViewById<TextView>(R.id.tv_reset).setOnClickListener { onClick(it) }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { onClick(it) }
    }

    private fun bind(recyclerView: RecyclerView, adapter: RaceWeekAdapter, names: List<String>, selected: Int) {
        // Four chips per row.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        // Only the chip at selected is marked; an out-of-range index leaves none marked.
        adapter.setList(names.mapIndexed { i, name -> WeekInfo(name, i == selected) })
        adapter.setOnItemClickListener { _, _, position -> select(adapter, position) }
    }

    private fun select(adapter: RaceWeekAdapter, position: Int) {
        adapter.data.forEachIndexed { i, info -> info.isSelect = i == position }
        adapter.notifyDataSetChanged()
    }

    /**
     * With nothing selected, the result is 0, the 全部 chip.
     */
    private fun selected(adapter: RaceWeekAdapter) = adapter.data.indexOfFirst { it.isSelect }.coerceAtLeast(0)

    /**
     * Public so that handlers outside the dialog can route clicks here. Reset only changes the
     * chips and does not call onSure.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_reset -> {
                select(weekAdapter, 0)
                select(optionAdapter, 0)
            }
            R.id.tv_sure -> {
                onSure(selected(weekAdapter), selected(optionAdapter))
                dismiss()
            }
        }
    }

    companion object {
        val WEEKS = listOf("全部", "周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }
}
