/*
 * Shows a team's profile as a list of label/value rows in a RecyclerView. The profile may arrive
 * through resolvDate either before or after initView has built the adapter. The bean is always
 * stored first, and initView replays the stored bean once the adapter exists, so either order
 * fills the list.
 */
package net.gartario.kqd.ui.main.basketball.detail.team

import androidx.recyclerview.widget.LinearLayoutManager
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentTeamBaseInfoBinding
import net.gartario.kqd.ui.main.basketball.detail.team.adapter.TeamBaseInfoAdapter
import team.TeamInfo

class TeamBasketBaseInfoFragment :
    BaseFragment<TeamBasketBaseInfoViewModel, FragmentTeamBaseInfoBinding>(R.layout.fragment_team_base_info) {
    private var teamBaseInfoAdapter: TeamBaseInfoAdapter? = null
    private var teamBasketBaseInfoBean: TeamInfo? = null
    /**
     * Builds one row from a label and a field value; null values are passed through unchanged.
     */
    fun getBaseBean( name:String?,  value:String?):TeamInfo.KeyValue {
        val bean= TeamInfo.KeyValue()
        bean.name=name
        bean.value=value
        return bean
    }

    override fun initView() {
        // The guard means the layout manager and adapter are created only once, even if initView
        // runs again.
        if (teamBaseInfoAdapter == null) {
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            teamBaseInfoAdapter = TeamBaseInfoAdapter()
            mBinding.recyclerView.adapter = teamBaseInfoAdapter
            // Replays a bean that resolvDate stored before the adapter existed.
            if (teamBasketBaseInfoBean != null) resolvDate(teamBasketBaseInfoBean)
        }
    }

    /**
     * Needs a non-null bean, or the !! checks throw; before initView the bean is kept and shown once the view is built.
     */
    fun resolvDate(teamBasketBaseInfoBean:TeamInfo?) {
        this.teamBasketBaseInfoBean = teamBasketBaseInfoBean
        // Without an adapter the view isn't built yet, so the bean stays stored and rendering
        // waits for initView.
        if (teamBaseInfoAdapter == null) return
        // Eleven rows in a fixed order, each pairing a label with one TeamInfo field.
        val list = ArrayList<TeamInfo.KeyValue>()
        list.add(getBaseBean("国语名", this.teamBasketBaseInfoBean!!.name_cn))
        list.add(getBaseBean("粤语名",this.teamBasketBaseInfoBean!!.name_big))
        list.add(getBaseBean("主教练", this.teamBasketBaseInfoBean!!.head_coach_cn))
        list.add(getBaseBean("赛区", this.teamBasketBaseInfoBean!!.division_cn))
        list.add(getBaseBean("所在城市", this.teamBasketBaseInfoBean!!.city_cn))
        list.add(getBaseBean("体育馆", this.teamBasketBaseInfoBean!!.gymnasium_cn))
        list.add(getBaseBean("容纳人数", this.teamBasketBaseInfoBean!!.capacity))
        list.add(getBaseBean("加入联赛", this.teamBasketBaseInfoBean!!.join_year))
        list.add(getBaseBean("知名人物", this.teamBasketBaseInfoBean!!.conference_cn))
        list.add(getBaseBean("夺冠次数", this.teamBasketBaseInfoBean!!.champion_count))
        list.add(getBaseBean("夺冠赛季", this.teamBasketBaseInfoBean!!.champ_season))

        // Hands the full rebuilt list to the adapter on every call.
        this.teamBaseInfoAdapter!!.setList(list)
    }

}
