/*
 * Shows team values by parsing the JSON string passed as objectParame into MatchValueBean, filling
 * a colored prediction text and a player price list, and handing the group for the selected page
 * to one of two TeamCommonFragment instances. renderView must build baseFragmentList and
 * nodeAdapter before parseData runs, which it ensures by calling parseData last. Tab selection on
 * mBinding.d and page changes on mBinding.h stay in step through TabSelectListener and the page
 * callback. Tapping mBinding.e expands or collapses mBinding.h with a height animation tracked in
 * heightAnimator, while mBinding.a blinks with an endless alpha animation whenever the view is
 * attached.
 */
package net.gartario.kqd.ui.main.value

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import json.JsonUtils
import bean.MatchValueBean
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.ItemValueItemBinding
import net.gartario.kqd.ui.main.match.detail.member.value.PlayerValueAdapter
import net.gartario.kqd.ui.main.match.detail.member.value.common.TeamCommonFragment

//球队身价
class ValueTeamView : RBasePage<ItemValueItemBinding> {

    /**
     * Cleared when either the open or the close height animation ends, including when it ends by
     * being cancelled.
     */
    var isAnimating = false // 动画状态标志位

    /**
     * The height animation in flight, kept so the next open or close can cancel it before starting
     * its own.
     */
    private var heightAnimator: ValueAnimator? = null

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    private var nodeAdapter: PlayerValueAdapter? = null
    private var playerValueBean: MatchValueBean? = null
    /**
     * List index equals page position: createFragment, onPageSelected and parseData all look
     * fragments up by position and cast them to TeamCommonFragment.
     */
    lateinit var baseFragmentList: MutableList<Fragment>

    /**
     * Target pixel height for expanding; it is 0 until renderView sets it to 314dp.
     */
    private var mFoldedViewMeasureHeight = 0
    private val translateAniShow: TranslateAnimation? = null
    private val translateAniHide: TranslateAnimation? = null
    private var alphaAnimation1: AlphaAnimation? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
    constructor(
        context: Context, objectParame: Any?,
        fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner,
    ) : super(context,objectParame, fragmentManager, lifecycleOwner)

    //设置数据
    private fun parseData(jsonString: String) {
        // If parsing yields null, nothing below runs and the view keeps its current state.
        playerValueBean = JsonUtils.parseObject(jsonString, MatchValueBean::class.java)
        if (playerValueBean != null) {
            if (playerValueBean!!.winRatePredict != null) {
                //显示
                mBinding.b.visibility = VISIBLE
                // Flag 0 is HtmlCompat's legacy mode; updateResult is safe to call here because
                // winRatePredict was just checked.
                mBinding.f.text = HtmlCompat.fromHtml(updateResult(), 0)
                mBinding.g.text = java.lang.String.format(
                    "模型准确率：%s",
                    playerValueBean!!.winRatePredict!!.rightPer
                )
            } else {
                // 隐藏
                mBinding.b.visibility = GONE
            }
            // Only the fragment of the currently selected tab gets its group here; the other one
            // receives its group when onPageSelected fires for it.
            val position = mBinding.d.getCurrentTab()
            val mTeamCommonFragment = baseFragmentList[position] as TeamCommonFragment
            mTeamCommonFragment.baseValueBean = getValueBase(position)
            // nodeAdapter is non-null because renderView creates it before calling parseData.
            nodeAdapter!!.setList(playerValueBean!!.price)
        }
    }

    /**
     * 箭头点击事件
     */
    private fun onArrowClick(
        binding: ItemValueItemBinding, view: ValueTeamView, clickedView: View
    ) {
        // GONE means collapsed, so the tap opens; any other visibility closes.
        if (binding.h.visibility == GONE) {
            view.animateOpen(binding.h)
            // mBinding.a stays rotated 180 degrees while open and returns to 0 when closed.
            binding.a.rotation = 180f
        } else {
            view.animateClose(binding.h)
            binding.a.rotation = 0f
        }

    }

    /**
     * 显示动画
     */
    private fun showAnimation(imageView: ImageView) {
        // cancel only stops the animation and leaves it attached, so an existing one is restarted
        // below and a new one is built only on first use.
        imageView.animation?.cancel()
        if (imageView.animation == null) {
            // Fades between 10% and full opacity over 500 ms, reversing direction each time, until
            // cancelled.
            val animation = AlphaAnimation(0.1f, 1.0f).apply {
                duration = 500
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            imageView.animation = animation
        }
        imageView.animation?.start()
    }

    /**
     * 更新结果
     */
    private fun updateResult(): String {
        val stringBuffer = java.lang.StringBuffer()
        // Returns an empty string when there is no prediction.
        val result = playerValueBean!!.winRatePredict ?: return stringBuffer.toString()
        val first = result.first
        // Example: first 胜 and second 平 give 胜 in a font tag colored #E65353, four non-breaking
        // spaces, then 平 in #007AFF; an empty or null second adds nothing after the first.
        stringBuffer.append(String.format("<font color=\"%s\">%s</font>", getColor(first), first))

        val last = result.second
        if (!TextUtils.isEmpty(last)) {
            stringBuffer.append("&nbsp;&nbsp;&nbsp;&nbsp;")
            stringBuffer.append(String.format("<font color=\"%s\">%s</font>", getColor(last), last))

        }
        return stringBuffer.toString()
    }

    /**
     * 身价展开收起动画
     */
    private fun animateOpen(view: View) {
        // Cancelling first matters: Animator.cancel also fires onAnimationEnd, so a half-finished
        // close would run CloseAnimatorListener and set the view GONE; setting VISIBLE afterwards
        // undoes that.
        heightAnimator?.cancel()
        view.visibility = VISIBLE
        // Grows from 0 px to mFoldedViewMeasureHeight; at density 2.0, 314dp gives 628 px.
        val animator = createDropAnimator(view, 0, mFoldedViewMeasureHeight)
        heightAnimator = animator
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }
        })
        animator.start()
    }

    private fun animateClose(view: View) {
        heightAnimator?.cancel()
        // Starts from the current on-screen height, so a close that interrupts an opening shrinks
        // from wherever the opening reached.
        val originalHeight = view.height
        val animator = createDropAnimator(view, originalHeight, 0)
        heightAnimator = animator
        animator.addListener(CloseAnimatorListener(view,this))
        animator.start()
    }

    private fun createDropAnimator(view: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        // Each frame writes the animated value into layoutParams.height and reassigns the params
        // so the view is laid out again at that height.
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.height = value
            view.layoutParams = layoutParams
        }
        return animator
    }

    /**
     * 获取基本数据
     */
    private fun getValueBase(position: Int): MatchValueBean.PlayerValueGroup? {
        if (playerValueBean == null) {
            return null
        }
        var valueBase: MatchValueBean.PlayerValueGroup? = null
        // Position 0 maps to the all group, 1 to league, and any other position yields null.
        when (position) {
            0 -> {
                valueBase = playerValueBean!!.all
            }

            1 -> {
                valueBase = playerValueBean!!.league
            }
        }
        // Posted, so after the current UI-thread work it resets mBinding.h to a fixed 306dp,
        // replacing whatever height the drop animation left.
        mBinding.h.post { this.setViewPagerHeight() }
        return valueBase
    }

    /**
     * 设置 ViewPager 的高度
     */
    private fun setViewPagerHeight() {
        val layoutParams = mBinding.h.layoutParams
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 306f, context.resources.displayMetrics
        ).toInt()
        mBinding.h.layoutParams = layoutParams
    }

    /**
     * 获取颜色
     */
    private fun getColor(result: String?): String {
        // Unknown or null results fall back to black.
        return when (result) {
            "胜" -> "#E65353"
            "平" -> "#007AFF"
            "负" -> "#6FC382"
            else -> "#000000"
        }
    }

    /**
     * 隐藏 ViewPager
     */
    private fun hideViewPager() {
        mBinding.h.visibility = GONE
    }

    override fun loadViewLayout(): Int {
        return R.layout.item_value_item
    }

    override fun initData() {
        // Must exist before renderView, which adds the two fragments to this list.
        baseFragmentList = ArrayList()
    }

    override fun createObserve() {

    }

    override fun onAttachedToWindow() {
        // 显示动画
        val imageView = mBinding.a
        // Restarts the blinking that onDetachedFromWindow cancels.
        showAnimation(imageView)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        alphaAnimation1?.cancel()
        // Stops the endless blinking while detached; the animation stays attached, so
        // showAnimation restarts it on reattach.
        mBinding.a.animation?.cancel()
        alphaAnimation1 = null
        super.onDetachedFromWindow()
    }

    override fun renderView() {
        //viewpager2 页面监听
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Hands the new page's group to its fragment, then moves mBinding.d to the same
                // position.
                val mTeamCommonFragment = baseFragmentList[position] as TeamCommonFragment
                //设置选中数据
                mTeamCommonFragment.baseValueBean = getValueBase(position)
                mBinding.d.setCurrentTab(position)
            }
        }

        // viewpager2 adapter
        baseFragmentList.add(TeamCommonFragment())
        baseFragmentList.add(TeamCommonFragment())
        // getItemCount uses this array's size, so it must match the number of fragments added
        // above or createFragment would index past the list.
        val mTitles = arrayOf("全部", "同赛事")

        // fragmentManager and lifecycleOwner must be non-null here or these assertions throw.
        val manager = fragmentManager!!
        val lifecycle = lifecycleOwner!!.lifecycle

        mFragmentStateAdapter = object :
            FragmentStateAdapter(manager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instances, so the fragments that parseData and
                // onPageSelected update are the ones displayed.
                return baseFragmentList[position]
            }

            override fun getItemCount(): Int {
                return mTitles.size
            }
        }

        //初始化 node管理列表
        mBinding.c.layoutManager = LinearLayoutManager(context)
        // 初始化数据
        if (nodeAdapter == null) {
            nodeAdapter = PlayerValueAdapter()
            mBinding.c.adapter = nodeAdapter
        }

        mBinding.h.adapter = mFragmentStateAdapter

        //监听页面变化,让tablayout 跟随viewpager2变化
        mBinding.h.registerOnPageChangeCallback(onPageChangeCallback)

        //设置viewpager的缓存界面
        mBinding.h.offscreenPageLimit = baseFragmentList.size

        mBinding.d.setTabData(mTitles)

        //tablayout 点击事件
        mBinding.d.setOnTabSelectListener(TabSelectListener(mBinding))

        //选中第一个
        mBinding.d.setCurrentTab(0)

        // Hides mBinding.h shortly after setup, so it starts collapsed and the first arrow tap
        // opens it.
        mBinding.h.postDelayed({ this.hideViewPager() }, 10L)
        mFoldedViewMeasureHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 314f, context.resources.displayMetrics
        ).toInt()

        mBinding.e.setOnClickListener { v: View -> onArrowClick(mBinding, this, v) }

        // 显示动画
        val imageView = mBinding.a
        showAnimation(imageView)

        // Runs last because parseData needs the fragments, adapter and tabs set up above;
        // objectParame must be a String or the cast throws.
        if (objectParame != null) {
            parseData(objectParame as String)
        }

    }
}
