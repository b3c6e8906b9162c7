/*
 * Builds a compound view of one image and one text label inside a ConstraintLayout and styles it
 * from XML attributes. Each constructor funnels into the three-argument one, which runs init once.
 * init creates both children with fixed ids and adds them, reads every styled attribute into
 * locals, recycles the TypedArray, and then applies the values through the public setters. The
 * setters edit the children's existing layout params in place, so they depend on init having added
 * the children first. A zero icon resource or null or empty label text makes the matching child go
 * through the hide extension instead of show.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.screen.DensityUtil
import app.ui.ext.hide
import app.ui.ext.show
import com.dorrolia.baseui.R

class FMIconLabelView : ConstraintLayout {
    /**
     * The one- and two-argument constructors pass null attributes and a zero default style down
     * the chain, so every path reaches init.
     */
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    companion object{
        // label placed to the end of the icon; any other value puts it below the icon
        private const val DEF_ICON_LABEL_LAYOUT_STYLE = 1;
    }

    /**
     * Both fields are assigned in init, which the constructor chain runs, so they are set before
     * any setter can be called from outside.
     */
    lateinit var icon : FMImageView
    lateinit var label : FMTextView

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int){
        // The fixed id matters because setLabelPosition constrains the label against
        // R.id.icon_label_id_icon.
        icon = FMImageView(context).apply { this.id=R.id.icon_label_id_icon }
        // addView without params gives the child ConstraintLayout's default wrap_content
        // LayoutParams, and the casts in the setters rely on that type.
        addView(icon)
        label = FMTextView(context).apply { id=R.id.icon_label_id_label }
        addView(label)

        context.obtainStyledAttributes(attrs,
            R.styleable.FMIconLabelView,defStyleAttr,0).apply {
            // The default 0 differs from DEF_ICON_LABEL_LAYOUT_STYLE (1), so without this
            // attribute the label sits below the icon.
            val fmilv_label_position =
                getInt(R.styleable.FMIconLabelView_fmilv_label_position, 0)

            // getLayoutDimension accepts a dimension or the match_parent and wrap_content
            // constants, and falls back to wrap_content.
            val fmilv_icon_width =
                getLayoutDimension(
                    R.styleable.FMIconLabelView_fmilv_icon_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val fmilv_icon_height =
                getLayoutDimension(
                    R.styleable.FMIconLabelView_fmilv_icon_height,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            val fmilv_icon_label_margin =
                getDimensionPixelSize(
                    R.styleable.FMIconLabelView_fmilv_icon_label_margin,
                    DensityUtil.dpToPx(10f)
                )
            // A resource id of 0 means no icon; setIconSrc then hides the icon.
            val fmilv_icon_src =
                getResourceId(
                    R.styleable.FMIconLabelView_fmilv_icon_src,
                    0
                )
            // The Long literal goes through toInt because a color with full alpha exceeds
            // Int.MAX_VALUE; the ARGB bits are kept.
            val fmilv_label_textColor =
                getColor(R.styleable.FMIconLabelView_fmilv_label_textColor, 0xff333333.toInt())
            // getDimension returns pixels, which setLabelTextSize applies with COMPLEX_UNIT_PX, so
            // the size is not scaled a second time.
            val fmilv_label_textSize =
                getDimension(
                    R.styleable.FMIconLabelView_fmilv_label_textSize,
                    DensityUtil.spToPx(12f)
                )
            // getString returns null when the attribute is absent, which leaves the label hidden.
            val fmilv_label_text =
                getString(R.styleable.FMIconLabelView_fmilv_label_text)
            val fmilv_label_width = getLayoutDimension(
                R.styleable.FMIconLabelView_fmilv_label_width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val fmilv_label_height = getLayoutDimension(R.styleable.FMIconLabelView_fmilv_label_height,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            // When no value is present at this index, the selector drawable becomes the
            // background; otherwise the background is left as it is.
            when (hasValue(R.styleable.ViewBackgroundHelper_android_background)){
                false -> setBackgroundResource(R.drawable.selector_fm_setting_item_bg)
                else -> {}
            }

            // Every value has already been copied into locals, so the TypedArray is not read after
            // recycle; the setter calls below resolve to this view's methods, not to the
            // TypedArray.
            recycle()

            setIconSrc(fmilv_icon_src)
            setIconSize(fmilv_icon_width,fmilv_icon_height)
            setLabelPosition(fmilv_label_position,fmilv_icon_label_margin)
            setLabelSize(fmilv_label_width,fmilv_label_height)
            setLabelTextColor(fmilv_label_textColor)
            setLabelTextSize(fmilv_label_textSize)
            setLabelText(fmilv_label_text)
        }
    }

    /**
     * Inside this class LayoutParams means ConstraintLayout.LayoutParams; the params are changed
     * in place and setLayoutParams is not called.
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

    /**
     * Position 1 pins the icon to the parent's start and centres it vertically; the label goes to
     * the icon's end, is centred on it, reaches the parent's end and is spaced by marginStart. Any
     * other value, for example 0, pins the icon to the top and centres it horizontally; the label
     * goes below it, is centred on it and is spaced by a top margin. A constraint value of 0
     * refers to the parent.
     */
    fun setLabelPosition(fmilv_label_position: Int, fmilv_icon_label_margin: Int) {
        when (fmilv_label_position) {
            DEF_ICON_LABEL_LAYOUT_STYLE ->{
                icon.layoutParams.run {
                    this as LayoutParams
                    this.topToTop=0
                    this.bottomToBottom=0
                    this.startToStart=0
                }
                label.layoutParams.run {
                    this as LayoutParams
                    this.startToEnd= R.id.icon_label_id_icon
                    this.topToTop= R.id.icon_label_id_icon
                    this.bottomToBottom= R.id.icon_label_id_icon
                    this.endToEnd=0
                    this.marginStart=fmilv_icon_label_margin
                }
            }
            else -> {
                icon.layoutParams.run {
                    this as LayoutParams
                    this.topToTop=0
                    this.endToEnd=0
                    this.startToStart=0
                }
                label.layoutParams.run {
                    this as LayoutParams
                    this.startToStart= R.id.icon_label_id_icon
                    this.topToBottom= R.id.icon_label_id_icon
                    this.endToEnd= R.id.icon_label_id_icon
                    this.bottomToBottom=0
                    this.setMargins(0,fmilv_icon_label_margin,0,0)
                }
            }
        }
    }

    /**
     * An id of 0 hides the icon without touching its drawable; any other id shows the icon and
     * loads that resource.
     */
    fun setIconSrc(iconId: Int){
        if (iconId == 0) {
            icon.hide()
        }else{
            icon.show()
            icon.setImageResource(iconId)
        }
    }

    /**
     * The text is set before the visibility is chosen, so a hidden label holds the null or empty
     * value it was given.
     */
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

    /**
     * The size is taken as raw pixels, for example the pixel value from DensityUtil.spToPx(12f)
     * used in init.
     */
    fun setLabelTextSize(textSize: Float){
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
