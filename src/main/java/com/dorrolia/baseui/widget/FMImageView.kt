/*
 * Open base image view over AppCompatImageView; each of the three constructors passes its
 * arguments unchanged to the matching super constructor.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The project's base image view.
 */
open class FMImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
