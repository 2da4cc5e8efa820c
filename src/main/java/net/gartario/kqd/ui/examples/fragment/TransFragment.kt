/*
 * Shows a list of analysis rows built from a JSON payload, and hides or shows that list based on
 * membership and match state. On lazy load, lazyLoadData passes a fixed JSON string to
 * resolveData. resolveData keeps only the tab titles whose mapped key exists in the JSON and hands
 * them to the adapter as "##"-joined strings. onRequestMemberInfo decides whether the
 * swipe-refresh container and the adapter's empty view are visible; resolveData calls it with 2
 * when there is data and 1 otherwise. The adapter is created only in initView, and resolveData and
 * onRequestMemberInfo both dereference it with !!.
 */
package net.gartario.kqd.ui.examples.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.attachList
import net.gartario.kqd.R
import match.MatchInfo
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.main.match.detail.adapter.TransGroupAdapter
import org.json.JSONException
import org.json.JSONObject

class TransFragment :
    BaseFragment<TransViewModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb), View.OnClickListener {

    companion object

    var adapter: TransGroupAdapter? = null

    /**
     * The order of these titles sets the order of the rows that resolveData produces.
     */
    val tabTitles: List<String> = listOf("必发投入分析","必发大额交易分析","官网支持度分析","官网攘球支持度分析","必发大校球（2.5球）投入分析","必发大校球（2.5球）大额交易分析")

    /**
     * Maps a display title to its top-level key in the payload; only two of the six titles have an
     * entry, so the other four never yield a row.
     */
    var keyMap=object : HashMap<String,String>() {
        init {
            put("官网支持度分析","Win")
            put("官网攘球支持度分析","LetWin")
        }
    }
    /**
     * 初始化视图
     */
    override fun initView() {
        //初始化 RecyclerView 控制器
        mBinding.apply {
            // The adapter is created only once; a rebuilt view gets it attached again.
            if (adapter != null) {
                recyclerView.attachList(adapter!!)
            }
            //初始化控制器
            if (adapter == null) {
                recyclerView.isFocusable = false
                adapter = TransGroupAdapter()
                recyclerView.adapter = adapter
                val mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                recyclerView.layoutManager = mLayoutManager
                recyclerView.setBackgroundResource(R.color.white)
                adapter!!.addChildClickViewIds(R.id.ll_rsl)
                adapter!!.setOnItemChildClickListener { _, _, _ -> }
                // The empty view is added here but hidden, and only onRequestMemberInfo makes it
                // visible when the table is shown.
                adapter!!.setEmptyView(R.layout.layout_empty_view)
                adapter!!.emptyLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * View点击事件处理
     */
    override fun onClick(v: View) {
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Pull-to-refresh is turned off because the content comes from the fixed string below; a
        // JSONException from it is swallowed, which leaves the list empty.
        mBinding.swipeRefreshLayout.isEnabled = false
        try {
            val bifaStr="{\"BetLet\":{\"op_time\":\"1662114037\",\"trade\":3496,\"list1\":{\"odds\":\"2.2\",\"volume\":\"2306\",\"hc\":\"55\",\"per\":65.96,\"pl_size\":-1577,\"pl_per\":-45.11,\"z_wl\":\"\\u5e84\\u5bb6\\u5c0f\\u4e8f\"},\"list2\":{\"odds\":\"3.75\",\"volume\":\"323\",\"hc\":\"13\",\"per\":9.24,\"pl_size\":2285,\"pl_per\":65.35,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u8d5a\"},\"list3\":{\"odds\":\"3.65\",\"volume\":\"867\",\"hc\":\"32\",\"per\":24.8,\"pl_size\":331,\"pl_per\":9.48,\"z_wl\":\"\\u5e84\\u5bb6\\u5c0f\\u8d5a\"}},\"BetBall\":{\"op_time\":\"1662114037\",\"trade\":1437,\"list1\":{\"odds\":\"1.82\",\"volume\":\"1198\",\"hc\":\"80\",\"per\":83.37,\"pl_size\":-743,\"pl_per\":-51.73,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u4e8f\"},\"list2\":{\"odds\":\"2.22\",\"volume\":\"239\",\"hc\":\"20\",\"per\":16.63,\"pl_size\":906,\"pl_per\":63.08,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u8d5a\"}},\"Win\":{\"op_time\":\"1662114037\",\"win\":{\"support\":\"50\",\"odds\":\"1.98\"},\"draw\":{\"support\":\"42\",\"odds\":\"3.38\"},\"lose\":{\"support\":\"8\",\"odds\":\"2.95\"}},\"LetWin\":{\"op_time\":\"1662114037\",\"win\":{\"support\":\"80\",\"odds\":\"4.00\"},\"draw\":{\"support\":\"0\",\"odds\":\"3.80\"},\"lose\":{\"support\":\"20\",\"odds\":\"1.60\"}}}"
            resolveData(bifaStr)
        } catch (e: JSONException) {
        }
    }

    @Throws(JSONException::class)
    fun resolveData(bifaStr: String) {
       // A blank payload, "[]" or "null" counts as no data and takes the else branch.
       if (!TextUtils.isEmpty(bifaStr) && "[]" != bifaStr && "null" != bifaStr
       ) {
           onRequestMemberInfo(2)
           adapter!!.setList(null)
           val arrayList: ArrayList<String> = ArrayList(tabTitles)
           val retainArrayList = ArrayList<String>()
           var valueOpTimeLists=java.util.ArrayList<String>()
           var json: JSONObject? = null
           json = JSONObject(bifaStr)
           val size:Int= arrayList.size
           for(size in 0..size-1){
               val s=arrayList[size]
               // A title without a keyMap entry gives a null key, which has() does not find, so
               // that title is skipped; with the sample payload only the Win and LetWin titles
               // match, giving two rows in tabTitles order.
               if(json.has(keyMap[s]))
               {
                   var valueList = json.getString(keyMap[s])
                   var  valueJson= JSONObject(valueList)
                   if(valueJson.has("op_time"))
                   {
                       var opTime = valueJson.getString("op_time")
                       valueOpTimeLists.add(opTime)
                       // A row has the form title##rawObjectJson##op_time, or title##rawObjectJson
                       // when op_time is absent.
                       retainArrayList.add(s + "##" + valueList + "##" + opTime)
                   }else{
                       retainArrayList.add(s + "##" + valueList)
                   }
               }
           }
           adapter!!.setList(retainArrayList)
       } else {
           /** stop load */
           onRequestMemberInfo(1)
       }
    }

    /**
     * 判断表格數據請求的權限
     */
    fun onRequestMemberInfo(typeInt: Int) {
        // Types 0 and 1 apply the membership gate; any other value, such as 2 from resolveData,
        // simply shows the container.
        if (typeInt == 0 || typeInt == 1) {
            val loginUserBean = UserManager.getUser()
            var hideTable =
                loginUserBean == null || loginUserBean.is_vip == 0
            // 非会员时，比赛状态小于0则仍然显示
            if (hideTable) {
                // Reached only for non-members; this throws if no live detail is loaded, and a
                // non-numeric match_state throws NumberFormatException from toInt.
                val liveDetailBean = MatchInfo.newInstance().liveDetailBean!!
                val match_state = liveDetailBean.match_state
                if (!TextUtils.isEmpty(match_state)) {
                    val mtatus = match_state!!.toInt()
                    // For example, a state of -1 reveals the table to a non-member, while 0 or
                    // above keeps it hidden.
                    if (mtatus < 0) {
                        hideTable = false
                    }
                }
            }
            mBinding.swipeRefreshLayout.visibility =
                if (hideTable) View.GONE else View.VISIBLE
            if (!hideTable) {
                // Once the table is shown, the empty view hidden in initView becomes visible.
                val emptyView: View = adapter!!.emptyLayout!!
                emptyView.visibility = View.VISIBLE
            }
        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

}
