/*
 * Builds the guide's title bar with back and close buttons. Both button clicks are forwarded to
 * the optional Callback. The view is skipped when the model has no title.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ViewAttributeGuideHeaderBinding
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeGuideModel

internal class AttributeGuideHeaderView(
    private val context: Context,
    private val callback: Callback?
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    /**
     * Implemented by the listener that AttributeGuideView passes in, so the guide's owner can
     * react to back and close.
     */
    interface Callback {
        fun onBackCaretClick()
        fun onCloseButtonClick()
    }

    override fun canNotBind(data: AttributeGuideModel): Boolean {
        // With no title, the whole header is left out, including its back and close buttons.
        return data.title == null
    }

    override fun viewSource(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.view_attribute_guide_header, null, false)
    }

    override fun generateView(data: AttributeGuideModel): View? {
        if (canNotBind(data)) return null
        val binding = ViewAttributeGuideHeaderBinding.bind(viewSource())
        // The null-title case was already turned away by canNotBind above.
        binding.title.text = SpannedUtil.toSpannableFromAttribute(context, data.title)

        // The callback is captured when the view is built, so a callback set later reaches the
        // header only after a rebind.
        ClickHookDispatcher.setOnClickListener(binding.backButton) {
            callback?.onBackCaretClick()
        }

        ClickHookDispatcher.setOnClickListener(binding.closeButton) {
            callback?.onCloseButtonClick()
        }

        return binding.root
    }
}
