/*
 * A full-width text view that sets its own layout params to match the parent's width and wrap its
 * content's height, so a parent that adds it without params uses these.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product.attributes

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

class SocialProofView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatTextView(context, attrs, defStyle) {


    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
