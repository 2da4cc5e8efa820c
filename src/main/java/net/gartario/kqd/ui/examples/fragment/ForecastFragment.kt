/*
 * Shows a match's forecast categories in a vertical list. lazyLoadData passes a fixed JSON object
 * to resolveData, which uses keyMap to pick the categories named in labels. It gives the adapter
 * one "label##json" string per category. onRequestMemberInfo toggles the refresh layout and empty
 * view from VIP status and match state. initView must run before either, since both dereference
 * the adapter with !!.
 */
package net.gartario.kqd.ui.examples.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import net.gartario.kqd.R

import match.MatchInfo

import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.main.match.detail.adapter.ForecastGroupAdapter

import org.json.JSONException
import org.json.JSONObject

class  ForecastFragment : BaseFragment<ForecastViewModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb), View.OnClickListener {
    /**
     * Created once in initView, and every later use asserts it is non-null.
     */
    private var adapter: ForecastGroupAdapter? = null
    //创建容器
    val labels = mutableListOf<String>()

    /**
     * Sets which categories resolveData looks up and the order they are listed in.
     */
    init {
        labels.apply {
            add("胜/负")
            add("比分")
            add("双方球队是否进球")
            add("半场")
            add("其他")
        }
    }

    //标签与数据字段的对应关系
    private val keyMap = object : HashMap<String, String>() {
        // Only labels listed in labels are looked up, so resolveData does not use the 大校球/BigBall
        // pair.
        init {
            put("胜/负","WinAndDefeat")
            put("比分","Score")
            put("大校球","BigBall")
            put("双方球队是否进球","CanGoal")
            put("半场","HalfWinAndDefeat")
            put("其他","OtherType")
        }
    }


    override fun initView() {
        mBinding.apply {
            // The guard keeps a repeated initView from replacing the adapter and its settings.
            if (adapter == null) {
                recyclerView.isFocusable = false
                adapter = ForecastGroupAdapter()
                recyclerView.adapter = adapter
                val linearLayoutManager  = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
                recyclerView.layoutManager  = linearLayoutManager
                recyclerView.setBackgroundResource(R.color.white)
                adapter!!.addChildClickViewIds(R.id.items)
                adapter!!.setOnItemChildClickListener { _, _, _ -> }
                adapter!!.setEmptyView(R.layout.empty_view)
                // The empty view starts hidden, and onRequestMemberInfo reveals it when state ends
                // up false.
                adapter!!.emptyLayout!!.visibility = View.GONE
            }

        }
    }

    fun onRequestMemberInfo(status: Int) {
        when (status) {
            0, 1 -> {
                //非会员且比赛未取消时可显示预测数据
                var state = (UserManager.user?.is_vip ?: 0) == 0
                if (state) {
                    // Needs liveDetailBean non-null and match_state numeric, and a negative value
                    // such as "-1" turns state false.
                    val matchState = MatchInfo.newInstance().liveDetailBean!!.match_state
                    if (!TextUtils.isEmpty(matchState) && matchState!!.toInt() < 0) {
                        state = false
                    }
                }
                // The refresh layout shows when state is false and hides when it is true.
                mBinding.swipeRefreshLayout.visibility =
                    if (!state) View.VISIBLE else View.GONE
                //不满足条件时显示空布局
                if (!state) {
                    adapter!!.emptyLayout!!.visibility = View.VISIBLE
                }
            }
            else -> {
                // Status 2 comes from resolveData on non-empty data and always shows the refresh
                // layout.
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Pull-to-refresh is disabled, and the data is the fixed JSON literal below, parsed on
        // each lazy load.
        mBinding.swipeRefreshLayout.isEnabled = false
        try {
            val data ="{\"WinAndDefeat\":[{\"AgencyName\":\"forebet\",\"ForecasDetail\":\"负\",\"GraphData\":{\"r1\":\"27\",\"r2\":\"33\",\"r3\":\"40\"}},{\"AgencyName\":\"soccerplatform\",\"ForecasDetail\":\"负\",\"GraphData\":{\"r1\":\"27\",\"r2\":\"29\",\"r3\":\"44\"}},{\"AgencyName\":\"statarea\",\"ForecasDetail\":\"平负\",\"GraphData\":{\"r1\":\"30\",\"r2\":\"32\",\"r3\":\"38\"}},{\"AgencyName\":\"soccerbets365\",\"ForecasDetail\":\"负\"}],\"Score\":[{\"AgencyName\":\"forebet\",\"ForecasDetail\":\"1-2\"}],\"BigBall\":[{\"AgencyName\":\"statarea\",\"GraphData\":{\"r1\":\"64\",\"r2\":\"47\",\"r3\":\"13\"}},{\"AgencyName\":\"soccerbets365\",\"ForecasDetail\":\"大2.5\"}],\"CanGoal\":[{\"AgencyName\":\"statarea\",\"GraphData\":{\"r1\":\"46\",\"r2\":\"54\",\"r3\":\"\"}}],\"HalfWinAndDefeat\":[{\"AgencyName\":\"statarea\",\"GraphData\":{\"r1\":\"24\",\"r2\":\"41\",\"r3\":\"35\"}},{\"AgencyName\":\"soccerbets365\",\"ForecasDetail\":\"平\"}]}"
            resolveData(data)

        } catch (e: JSONException) {

        }
    }
    @Throws(JSONException::class)
    fun resolveData(data: String?) {
        //如果接口返回值为空
        if (TextUtils.isEmpty(data) || "[]" == data || "null" == data) {
            onRequestMemberInfo(1)
        } else {
            onRequestMemberInfo(2)
            // The list is cleared before parsing, so a JSONException on the next lines leaves it
            // empty, and lazyLoadData swallows that exception.
            adapter!!.setList(null)
            val dataTitles = mutableListOf<String>()
            val subs = mutableListOf<String>()
            val phalloides = ArrayList<String>()
            val jsonObject = JSONObject(data)
            // Walks labels in order and keeps those whose field exists. With the literal data,
            // WinAndDefeat, Score, CanGoal and HalfWinAndDefeat match, but OtherType does not.
            labels.forEach {
                val key = keyMap[it]
                if (jsonObject.has(key)) {
                    dataTitles.add(it)
                    subs.add(key.toString())
                }
            }
            //每项格式为 "标签##数据"
            dataTitles.forEachIndexed { index, s ->
                phalloides.add("$s##${jsonObject.getString(subs[index])}")
            }
            // dataTitles and subs share indexes, and getString yields each array's raw JSON text,
            // so four strings arrive here for the literal data.
            adapter!!.setList(phalloides)
        }
    }
    companion object

}
