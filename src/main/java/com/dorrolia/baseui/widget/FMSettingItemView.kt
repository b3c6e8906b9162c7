/*
 * Lays out a horizontal settings row of icon, label, value and arrow by inflating a layout into
 * this LinearLayout and styling those children from XML attributes. The constructors end in init,
 * which inflates the layout, binds the four children by id, reads the attributes, recycles the
 * TypedArray and then applies the values through the setters. The setters edit each child's
 * existing layout params in place. A zero icon or arrow resource, or null or empty label or value
 * text, makes that child go through the hide extension.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.screen.DensityUtil
import app.ui.ext.hide
import app.ui.ext.show
import com.dorrolia.baseui.R

/**
 *   icon    label    value     (arrow)
 * */
class FMSettingItemView : LinearLayout {

    /**
     * Each shorter constructor passes null attributes and a zero default style down, so init runs
     * once for every path.
     */
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr: Int) : super(context,attrs,defStyleAttr){
        init(context, attrs, defStyleAttr)
    }

    /**
     * These are bound by findViewById in init, so the inflated layout must contain views with
     * these ids.
     */
    lateinit var icon : FMImageView
    lateinit var label : FMTextView
    lateinit var arrow : FMImageView
    lateinit var value : FMTextView

    /**
     * It is private and applied only at the end of init, from an attribute that defaults to 120dp.
     */
    private fun setValueMaxWidth(maxWidth: Int) {
        value.maxWidth = maxWidth
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int){
        // Passing this as the root attaches the inflated views to this row before they are looked
        // up below.
        inflate(context, R.layout.fm_setting_item_view, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        icon = findViewById(R.id.iv_icon)
        label =  findViewById(R.id.tv_label)
        value =  findViewById(R.id.tv_value)
        arrow =  findViewById(R.id.iv_arrow)


        context.obtainStyledAttributes(attrs,
            R.styleable.FMSettingItemView,defStyleAttr,0).apply {
            // Read with getLayoutDimension and a 10dp default, then used as start and end padding
            // only.
            val fmsiv_padding_start_end =
                getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_padding_start_end,
                    DensityUtil.dpToPx(10f))
            val fmsiv_icon_width =
                getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            val fmsiv_icon_height =
                getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_height,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            val fmsiv_icon_label_margin =
                getDimensionPixelSize(R.styleable.FMSettingItemView_fmsiv_icon_label_margin,
                    DensityUtil.dpToPx(10f))
            val fmsiv_icon_src =
                getResourceId(R.styleable.FMSettingItemView_fmsiv_icon_src,
                    0)
            // The arrow resource has its own default, so the arrow appears unless the resolved id
            // is 0.
            val fmsiv_arrow_src =
                getResourceId(R.styleable.FMSettingItemView_fmsiv_arrow_src,
                    R.drawable.fm_setting_item_icon_arrow)
            val fmsiv_label_textColor =
                getColor(R.styleable.FMSettingItemView_fmsiv_label_textColor, 0xff1a1a1a.toInt())
            val fmsiv_label_textSize =
                getDimension(R.styleable.FMSettingItemView_fmsiv_label_textSize,
                    DensityUtil.spToPx(14f))
            val fmsiv_label_text =
                getString(R.styleable.FMSettingItemView_fmsiv_label_text)
            val fmsiv_label_width = getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_width,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            val fmsiv_label_height = getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_height,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            val fmsiv_value_textColor =
                getColor(R.styleable.FMSettingItemView_fmsiv_value_textColor, 0xffb2b2b2.toInt())
            val fmsiv_value_textSize =
                getDimension(R.styleable.FMSettingItemView_fmsiv_value_textSize,
                    DensityUtil.spToPx(12f))
            val fmsiv_value_text =
                getString(R.styleable.FMSettingItemView_fmsiv_value_text)
            val fmsiv_value_width =
                getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            val fmsiv_value_maxWidth =
                getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_maxWidth,
                    DensityUtil.dpToPx(120f))
            val fmsiv_value_height = getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_height,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            recycle()

            // Top and bottom padding are set to zero; vertical placement comes from the
            // CENTER_VERTICAL gravity.
            setPadding(fmsiv_padding_start_end,0,fmsiv_padding_start_end,0)

            setArrowSrc(fmsiv_arrow_src)
            setIconSrc(fmsiv_icon_src)
            setIconSize(fmsiv_icon_width,fmsiv_icon_height)
            setIconLabelMargin(fmsiv_icon_label_margin)
            setLabelSize(fmsiv_label_width,fmsiv_label_height)
            setLabelTextColor(fmsiv_label_textColor)
            setLabelTextSize(fmsiv_label_textSize)
            setLabelText(fmsiv_label_text)
            setValueSize(fmsiv_value_width,fmsiv_value_height)
            setValueTextColor(fmsiv_value_textColor)
            setValueTextSize(fmsiv_value_textSize)
            setValueText(fmsiv_value_text)
            setValueMaxWidth(fmsiv_value_maxWidth)
        }
    }

    /**
     * Inside this class LayoutParams means LinearLayout.LayoutParams; the cast throws
     * ClassCastException if the icon holds params of another type.
     */
    fun setIconSize(iconWidth: Int, iconHeight: Int){
        icon.layoutParams.run {
            this as LayoutParams
            this.width = iconWidth
            this.height = iconHeight
        }
    }

    fun setLabelSize(labelWidth: Int, labelHeight: Int){
        label.layoutParams.run {
            this as LayoutParams
            this.width = labelWidth
            this.height = labelHeight
        }
    }

    fun setValueSize(valueWidth: Int, valueHeight: Int){
        value.layoutParams.run {
            this as LayoutParams
            this.width = valueWidth
            this.height = valueHeight
        }
    }

    fun setArrowSrc(arrowId: Int){
        if (arrowId == 0) {
            arrow.hide()
        }else{
            arrow.show()
            arrow.setImageResource(arrowId)
        }
    }

    /**
     * The gap is set as the icon's marginEnd, so it separates the icon from the view that follows
     * it.
     */
    fun setIconLabelMargin(iconLabelMargin: Int){
        icon.layoutParams.run {
            this as LayoutParams
            this.marginEnd = iconLabelMargin
        }
    }

    fun setIconSrc(iconId: Int){
        if (iconId == 0) {
            icon.hide()
        }else{
            icon.show()
            icon.setImageResource(iconId)
        }
    }

    fun setLabelText(text: String?){
        label.text = text
        if (text.isNullOrEmpty()) {
            label.hide()
        }else{
            label.show()
        }
    }

    fun setLabelTextColor(color: Int){
        label.setTextColor(color)
    }

    fun setLabelTextSize(textSize: Float){
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * As with the label, null or empty text hides the value view while still storing that text.
     */
    fun setValueText(text: String?){
        value.text = text
        if (text.isNullOrEmpty()) {
            value.hide()
        }else{
            value.show()
        }
    }

    fun setValueTextColor(color: Int){
        value.setTextColor(color)
    }

    fun setValueTextSize(textSize: Float){
        value.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Resolves the string resource first; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    fun setValueText(text: Int){
        setValueText(resources.getString(text))
    }
}
