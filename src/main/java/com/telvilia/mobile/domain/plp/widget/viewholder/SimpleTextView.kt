/*
 * A white LinearLayout that fills its parent's width and wraps its height, holding a single
 * TextView; each bindBanner call replaces that TextView's text and margin with the banner's.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

internal class SimpleTextView(context: Context?) : LinearLayout(context) {
    private val textView: TextView

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.WHITE)

        textView = TextView(context)
        addView(textView)
    }


    /**
     * A null item still reaches both calls: a null textList goes to SpannedUtil and a null margin
     * goes to WidgetUtil.
     */
    fun bindBanner(item: BannerEntity?) {
        textView.text = SpannedUtil.toSpanned(item?.textList)
        WidgetUtil.setMargin(textView, item?.margin)
    }

}
