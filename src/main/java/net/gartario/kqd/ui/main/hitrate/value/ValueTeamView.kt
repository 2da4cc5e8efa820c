/*
 * Shows a team's value data under two segment tabs, "全部" and "同赛事", each backed by a
 * TeamCommonFragment inside a ViewPager2, plus an optional win-prediction row. renderView looks up
 * the views, fills baseFragmentList, and links the tabs and the pager in both directions. It then
 * passes objectParame to parseData. parseData stores the parsed MatchValueBean, renders the
 * prediction row, and hands the current tab's group to its fragment. Whenever a page is selected,
 * onPageSelected hands that page's group to its fragment. initData must run before renderView,
 * because the lateinit fragment list is created there. The height animators report their end
 * through isAnimating.
 */
package net.gartario.kqd.ui.main.hitrate.value

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.ItemValueItemBinding
import net.gartario.kqd.ui.main.match.detail.member.value.common.TeamCommonFragment
import net.gartario.kqd.ui.main.match.detail.member.value.PlayerValueAdapter
import bean.MatchValueBean

class ValueTeamView : RBasePage<ItemValueItemBinding> {

    /**
     * Holds the last parsed data. While it is null, getValueBase returns null for every tab.
     */
    private var playerValueBean: MatchValueBean? = null
    private var tabs: SegmentTabLayout? = null
    private var viewpager: ViewPager2? = null
    private var rvList: RecyclerView? = null
    private var llWinresult: LinearLayout? = null
    private var tvResult: TextView? = null
    private var tvRightPer: TextView? = null
    private var nodeAdapter: PlayerValueAdapter? = null
    private var alphaAnimation1: AlphaAnimation? = null
    /**
     * animateOpen expands the view to this height.
     */
    private var mFoldedViewMeasureHeight: Int = 0
    /**
     * The list index must equal the tab and page position, because getValueBase, the pager
     * callback and createFragment all look up entries by that shared index.
     */
    lateinit var baseFragmentList: MutableList<Fragment>
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Cleared by the listeners of both the collapse animator and the expand animator when they
     * end.
     */
    var isAnimating = false
    private var translateAniHide : TranslateAnimation? = null
    private var translateAniShow : TranslateAnimation? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, objectParam: Any?) : super(context, objectParam) {}
    constructor(
        context: Context, objectParam: Any?,
        fragmentManager: FragmentManager?, lifecycleOwner: LifecycleOwner?
    ) : super(context, objectParam, fragmentManager, lifecycleOwner) {}

    override fun loadViewLayout(): Int {
        return R.layout.item_value_item
    }

    override fun initData() {
        // renderView adds to this list, so this method must have run first; otherwise the lateinit
        // access throws.
        baseFragmentList = ArrayList()
    }

    override fun createObserve() {
    }
   private fun animateClose(v: View) {
      // Shrinks the layout height from the view's current height to 0. AnimateCloseListener then
      // sets the view to GONE.
      val animator = createDropAnimator(v, v.height, 0)
      animator.addListener(AnimateCloseListener(v, this))
      animator.start()
   }


   /**
    * 展开view
    * @param v
    */
   private fun animateOpen(v: View) {
      // The view is made visible first so that the growth from height 0 is actually drawn.
      v.visibility = View.VISIBLE
      val animator = createDropAnimator(v, 0, mFoldedViewMeasureHeight)
      animator.addListener(object : AnimatorListenerAdapter() {
         override fun onAnimationEnd(animation: Animator) {
            isAnimating = false
         }
      })
      animator.start()
   }

   /**
    * Returns an animator that has not been started. On every frame it writes the current value
    * into v's layout height. For example, running from 0 to 300 steps the height through the
    * values in between up to 300.
    */
   private fun createDropAnimator(v: View, start: Int, end: Int): ValueAnimator {
      val animator = ValueAnimator.ofInt(start, end)
      animator.addUpdateListener { animation ->
         val value = animation.animatedValue as Int
         val layoutParams = v.layoutParams
         layoutParams.height = value
         // The layout params are assigned back so that the new height is applied through a
         // relayout.
         v.layoutParams = layoutParams
      }
      return animator
   }

    /**
     * Maps a tab index to a group: 0 gives all, 1 gives league, and any other index gives null.
     */
    private fun getValueBase(index: Int): MatchValueBean.PlayerValueGroup? {
        playerValueBean ?: return null
        var valueBase: MatchValueBean.PlayerValueGroup? = null
        when (index) {
            0 -> {
                valueBase = playerValueBean!!.all
            }
            1 -> {
                valueBase = playerValueBean!!.league
            }
        }
        return valueBase
    }

    private fun parseData(string: String?) {
        val playerValue = JsonUtils.fromJson(string, MatchValueBean::class.java)
        // The parsed value replaces any earlier data even when it is null, so later page switches
        // then pass null groups.
        playerValueBean = playerValue
        playerValue?.let {
            // The row is shown only when winRatePredict is present. updateResult reads
            // playerValueBean, so the assignment above must come first.
            if (it.winRatePredict != null) {
                llWinresult!!.let { linearLayout ->
                    linearLayout.visibility = View.VISIBLE
                    tvResult!!.text = Html.fromHtml(updateResult())
                    tvRightPer!!.text = String.format("模型准确率：%s", it.winRatePredict.rightPer)
                }
            } else {
                llWinresult!!.let {linearLayout ->
                    linearLayout.visibility = View.GONE
                }
            }
            tabs!!.let {
                // Only the fragment for the selected tab receives its group here. The other
                // fragment receives its group when onPageSelected fires for it.
                val currentTab = it.currentTab
                // The cast needs every entry to be a TeamCommonFragment, and the list order must
                // match the tab order.
                val fragment = baseFragmentList.get(currentTab) as TeamCommonFragment
                fragment.baseValueBean = getValueBase(currentTab)
            }
        }

    }

    override fun renderView() {
        llWinresult = findViewById<LinearLayout>(R.id.ll_winresult)
        tvResult = findViewById<TextView>(R.id.tv_result)
        tvRightPer = findViewById<TextView>(R.id.tv_rightPer)
        tabs = findViewById<SegmentTabLayout>(R.id.tabs_value)
        val pageChangeCallback: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                // Keeps the fragment data and the segment tab in step when the user swipes. Tab
                // taps drive the pager through onTabSelect.
                override fun onPageSelected(position: Int) {
                    val fragment = baseFragmentList.get(position) as TeamCommonFragment
                    fragment.baseValueBean = getValueBase(position)
                    tabs!!.currentTab = position
                }
            }

        // Index 0 holds all and index 1 holds league, matching tabTitles and getValueBase.
        baseFragmentList.add(TeamCommonFragment())
        baseFragmentList.add(TeamCommonFragment())

        val tabTitles = arrayOf("全部", "同赛事")
        mFragmentStateAdapter = object :
            FragmentStateAdapter(fragmentManager!!, lifecycleOwner!!.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the existing instances instead of new ones, so the fragments that
                // receive data in parseData are the ones displayed.
                return baseFragmentList[position]
            }

            override fun getItemCount(): Int {
                // The page count comes from the titles, so it must equal the number of fragments
                // in the list.
                return tabTitles.size
            }
        }
        rvList = findViewById<RecyclerView>(R.id.rv_noderv)
        rvList?.let {
            it.layoutManager = LinearLayoutManager(context)
            // The adapter is created and attached only while nodeAdapter is still null.
            nodeAdapter ?: PlayerValueAdapter().apply {
                nodeAdapter = this
                it.adapter = this
            }
        }

        val fragmentAdapter = mFragmentStateAdapter
        viewpager = findViewById<ViewPager2>(R.id.vp_valuefg)

        viewpager?.let {
            it.adapter = fragmentAdapter
            it.registerOnPageChangeCallback(pageChangeCallback)
            // The limit equals the fragment count, two, so both pages are kept alive.
            it.setOffscreenPageLimit(baseFragmentList.size)
        }

        tabs?.let {
            it.setTabData(tabTitles)
            it.setOnTabSelectListener(object :OnTabSelectListener{
                override fun onTabSelect(position: Int) {
                    // Selecting a tab moves the pager. onPageSelected then loads that page's data
                    // and sets the same tab again.
                    viewpager!!.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
            it.currentTab = 0
        }

       // objectParame must be a String here, or the cast throws. The call comes last because
       // parseData uses the views found above.
       if (objectParame != null) {
           parseData(objectParame as String)
       }

    }

    /**
     * Any existing animation is cancelled and then started again. A new pulse is created only when
     * the view has none; it fades alpha between 0.1 and 1.0 over 500 ms and reverses indefinitely.
     */
    private fun showAnimation(imageNode: ImageView) {
        val animation = imageNode.animation
        if (animation != null) {
            animation.cancel()
        }
        if (imageNode.animation == null) {
            imageNode.animation = AlphaAnimation(0.1f, 1.0f).apply {
                duration = 500
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
        }
        imageNode.animation?.start()
    }

    /**
     * Builds colored HTML from first and, when it is not empty, second, separated by four
     * non-breaking spaces. For example, "胜" and "平" give <font
     * color="#E65353">胜</font>&nbsp;&nbsp;&nbsp;&nbsp;<font color="#007AFF">平</font>. The result
     * is empty when there is no winRatePredict.
     */
    private fun updateResult(): String {
        val buffer = StringBuffer()
        // Requires parseData to have set playerValueBean first; otherwise the !! throws.
        playerValueBean!!.let {
            it.winRatePredict ?: return@let buffer.toString()
            val predict_first = it.winRatePredict!!.first
            buffer.append(
                String.format(
                    "<font color=\"%s\">%s</font>",
                    getColor(predict_first),
                    predict_first
                )
            )

            val predict_second = it.winRatePredict!!.second
            // TextUtils.isEmpty treats null as empty, so a missing second value adds neither the
            // spacing nor a second span.
            if (!TextUtils.isEmpty(predict_second)) {
                buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;")
                buffer.append(
                    String.format(
                        "<font color=\"%s\">%s</font>",
                        getColor(predict_second),
                        predict_second
                    )
                )
            }
        }

        return buffer.toString()
    }

    /**
     * "胜", "平" and "负" map to red, blue and green respectively. Any other value, including null,
     * gives black.
     */
    private fun getColor(result: String?): String {
        when (result) {
            "胜" -> return "#E65353"
            "平" -> return "#007AFF"
            "负" -> return "#6FC382"
        }
        return "#000000"
    }
}
