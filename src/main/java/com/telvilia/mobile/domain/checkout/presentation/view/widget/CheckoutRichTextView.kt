/*
 * Shows a checkout rich-text row that hides itself when given no data and sends taps on its text
 * actions to a checkout event bus scoped to the current activity. bindRichText renders the text
 * with an action callback, applies the template style and sends the optional log event. The
 * companion handleAction picks the action types checkout consumes and posts either event info or a
 * navigation scheme. The view gives a fixed cache key and does nothing on cache or reuse.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRichTextBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutRichTextVO
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutEventInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CheckoutRichTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ICacheableView<String> {

    /**
     * Passing this as parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = CheckoutViewItemRichTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindRichText(vo: CheckoutRichTextVO?) {
        // A non-null vo makes the view visible before rendering, so a view hidden by an earlier
        // null bind shows again.
        vo?.also {
            setVisible(this)
            binding.tv.renderRichTextWithFlag(richText = it.richText, handleAction = { item, actionVO -> handleAction(this, item, actionVO) })
            binding.tv.applyTemplateStyle(templateStyle = it.templateStyle)
            // The log event is sent on every bind, so rebinding the same vo sends it again.
            it.logging?.also { log -> FluentLogger.createEventBuilder().withEvent(log).send() }
        } ?: setGone(this)
    }

    /**
     * All instances share one constant key, so any cached instance can be reused for another.
     */
    override fun key(): String = "CHECKOUT_RICH_TEXT"

    override fun onCache() {}

    override fun onReuse() {}

    companion object {
        // Returns true when the action type is handled by checkout, even if its data is missing
        private fun handleAction(view: CheckoutRichTextView, item: RichTextItemVO, actionVO: ActionVO?): Boolean {
            // A null action or an unknown type returns false.
            return when (actionVO?.type) {
                "CHECKOUT_EVENT_TRIGGER" -> {
                    (actionVO?.data as? CheckoutEventInfo)?.let {
                        // The bus is looked up by the hash code of the view's activity, so only
                        // observers in that activity receive the event.
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context)).processTriggeredEvent().postValue(it)
                    }
                    true
                }

                "CHECKOUT_POPUP_WEB" -> {
                    (actionVO?.data as? CoupangSchemeVO)?.let {
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context)).handleNavigate().postValue(it.scheme)
                    }
                    true
                }

                else -> false
            }
        }
    }
}
