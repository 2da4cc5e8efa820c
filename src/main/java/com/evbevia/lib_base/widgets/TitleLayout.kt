/*
 * A title bar that inflates layout_title through data binding and styles it from XML attributes:
 * background color, back icon and its visibility, and the title's color, size and text, each with
 * a default. The setters return the same TitleLayout, so calls can be chained. The right-side icon
 * and the right-side text share one slot, and each setter hides the other view. The only
 * constructor takes a non-null AttributeSet, so the view is built from a layout or with explicit
 * attributes.
 */
package com.evbevia.lib_base.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cn.belrotec.score.module.mine.model.signin.SwitchClickListener
import com.evbevia.lib_base.R
import com.evbevia.lib_base.databinding.LayoutTitleBinding

/** 1.支持自定义 背景色
 * 2.支持 返回按键
 * 3.支持 右侧text  右侧imageview
 * 4.支持 中间文字颜色 大小
 */
class TitleLayout constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init, so the setters can be used as soon as the constructor returns.
     */
    lateinit var binding: LayoutTitleBinding

    /**
     * Shows ivRight with the given image and click handler and hides tvRight, so only the most
     * recent of setRightIcon and setRightText is visible.
     */
    fun setRightIcon(resId: Int, onClickListener: OnClickListener): TitleLayout {
        binding.apply {
            //隐藏其他布局
            tvRight.visibility = GONE
            //显示需要的布局
            ivRight.run {
                visibility = VISIBLE
                setImageResource(resId)
                setOnClickListener(onClickListener)
            }
        }
        return this
    }

    /**
     * Shows tvRight with the given text and click handler and hides ivRight, so the two setters
     * replace each other.
     */
    fun setRightText(text: String, onClickListener: OnClickListener): TitleLayout {
        binding.apply {
            //隐藏其他布局
            ivRight.visibility = GONE
            //显示需要的布局
            tvRight.run {
                visibility = VISIBLE
                setText(text)
                setOnClickListener(onClickListener)
            }
        }
        return this
    }

    fun setTitle(title: String): TitleLayout {
        binding.apply {
            tvTitle.text = title
        }
        return this
    }

    companion object {
        const val defaultFlag = View.VISIBLE
    }

    /**
     * Every attribute is read into a local before the TypedArray is recycled. The defaults are
     * purple_500 for the background, ic_back for the back icon, back shown, white title text and
     * 20sp for the title size.
     */
    init {
        //1.找到自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout)
        //背景色
        val titleBackgroundColor = array.getColor(
            R.styleable.TitleLayout_titleBackgroundColor,
            ContextCompat.getColor(context, R.color.purple_500)
        )
        //返回按键
        val backIconRes =
            array.getResourceId(R.styleable.TitleLayout_backIconRes, R.drawable.ic_back)
        //返回键是否显示
        val isShowBack = array.getBoolean(
            R.styleable.TitleLayout_isShowBack,
            true
        )
        //中间标题颜色
        val titleTextColor = array.getColor(
            R.styleable.TitleLayout_titleTextColor,
            ContextCompat.getColor(context, R.color._ffffff)
        )
        //中间标题字体大小
        val titleTextSize = array.getDimensionPixelSize(
            R.styleable.TitleLayout_titleTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 20f,
                context.resources.displayMetrics
            ).toInt()
        )
        //中间标题文字
        val titleText = array.getString(R.styleable.TitleLayout_titleText)
        // After recycle the TypedArray must not be read again; the values needed later are already
        // held in locals.
        array.recycle()

        //2.加载这个布局
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_title,
            this,
            true
        )
        //3.设置参数
        binding.apply {
            clTitle.setBackgroundColor(titleBackgroundColor)
            ivBack.apply {
                visibility = if (isShowBack) View.VISIBLE else View.GONE
                setImageResource(backIconRes)
                // The back button's click goes to a SwitchClickListener built with the context and
                // 3, not to a listener supplied by the caller.
                setOnClickListener(SwitchClickListener(context, 3))
            }
            tvTitle.apply {
                setTextColor(titleTextColor)
                // The attribute and its default are both already in pixels from
                // getDimensionPixelSize, so the size is applied as PX to avoid scaling it a second
                // time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
                text = titleText
                isSelected = true //标题过长获取焦点 实现跑马灯效果
            }
        }
    }

}
