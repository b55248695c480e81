/*
 * Inflates a layout holding one ButtonWithIcon and binds a LinkVO to it. The button text is built
 * from the link's name attributes, and a background colour from the link's style tints a capsule
 * drawable. A tap is reported through KeywordClickListener, and each bindLink call resets the text
 * and the click handler.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.button.ButtonWithIcon
import com.telvilia.mobile.domain.search.R

internal class RecommendKeywordListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface KeywordClickListener {
        fun onKeywordClick(itemView: View,linkVO : LinkVO)
    }

    private val button :ButtonWithIcon
    /**
     * Loaded once per view and reused by every bindLink call, and it may be null if the drawable
     * lookup fails.
     */
    private val backgroundDrawable =  ContextCompat.getDrawable(context, R.drawable.search_bg_capsule_white_tint)

    init {
        LayoutInflater.from(context).inflate(R.layout.search_view_item_recommend_keyword, this)
        button = findViewById(R.id.keyword_item)
    }

    fun bindLink(link :LinkVO, listener : KeywordClickListener?) {
        button.text = SpannedUtil.buildSpannableList(context,link.nameAttr)
        val color = link.style?.background
        // Tinting happens only when the link has a background colour, otherwise the button keeps
        // its earlier background. A colour that cannot be parsed falls back to the fixed default
        // passed here.
        color?.let { backgroundDrawable?.let { d -> DrawableCompat.wrap(d)?.let {
            DrawableCompat.setTint(it, WidgetUtil.parseColorOrDefault(color, 0xEBFBEB))
            ViewCompat.setBackground(button, it)
        } } }
        // The tap forwards the clicked view and this link, and a null listener makes the tap do
        // nothing here.
        ClickHookDispatcher.setOnClickListener(button) {
            listener?.onKeywordClick(it,link)
        }
    }

}
