/*
 * Renders checkout agreement-select items inside a RecyclerView. createViewHolder supplies an
 * empty full-width FrameLayout. bindViewHolder checks the item, logs it, applies its padding, and
 * either hands the container to the checkbox renderer or clears it. When the renderer's callback
 * returns dynamic values, they are built into update params and posted on an event bus scoped to
 * the host activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.dto.CheckoutAgreementSelectVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.renderer.CheckboxAgreementRenderer
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.UpdateParamBuilder

@CheckoutDelegate(type = "CHECKOUT_AGREEMENT_SELECT", dataClass = CheckoutAgreementSelectVO::class)
class CheckoutAgreementSelectDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * The renderer is built on first use rather than with the delegate, and that one instance then
     * serves every holder this delegate binds.
     */
    private val rendererLazy: Lazy<CheckboxAgreementRenderer> = lazy { createRenderer(context) }

    private val renderer: CheckboxAgreementRenderer by rendererLazy

    private class AgreementSelectViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun isForPosition(items: MutableList<Any>, position: Int): Boolean {
        /**
         * The size check makes an out-of-range position answer false instead of throwing.
         */
        return items.size > position && items[position] is CheckoutAgreementSelectVO
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The container holds no children until bind time, so one holder type can take whatever
        // view the content needs.
        val frameLayout = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return AgreementSelectViewHolder(frameLayout)
    }

    override fun bindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Holders of another class and out-of-range positions are skipped silently, and an item of
        // another type returns early.
        if (items.size > position && holder is AgreementSelectViewHolder) {
            val vo = (items[position] as? CheckoutAgreementSelectVO) ?: return
            bindSelectContent(holder, vo)
        }
    }

    private fun bindSelectContent(
        holder: AgreementSelectViewHolder,
        vo: CheckoutAgreementSelectVO
    ) {
        // The log is sent on every bind, so an item rebound while scrolling is logged again.
        CheckoutLogInteractor.sendDataLog(vo)
        applyTemplatePadding(holder.container, vo)
        when (val content = vo.selectContent) {
            is CheckoutAgreementSelectVO.SelectContent.Checkbox -> {
                renderer.render(holder.container, content) { dynamicValues ->
                    postUpdateParam(content, dynamicValues)
                }
            }
            // Clearing the container keeps a recycled holder from still showing the views of the
            // item it bound before.
            null -> holder.container.removeAllViews()
        }
    }

    private fun applyTemplatePadding(container: FrameLayout, vo: CheckoutAgreementSelectVO) {
        // With no padding in the style, the container's current padding is left as it is.
        vo.templateStyle?.padding?.let { padding: MarginVO ->
            WidgetUtil.setPaddingFromVo(container, padding)
        }
    }

    private fun postUpdateParam(
        content: CheckoutAgreementSelectVO.SelectContent,
        dynamicValues: Map<String, Any>
    ) {
        val updateParamVO: CheckoutUpdateParamVO? = UpdateParamBuilder.buildUpdateParams(
            content.updateParamInfo, dynamicValues
        )
        // A null result from the builder means no update is posted.
        if (updateParamVO != null) {
            // The handle is keyed by the activity's hash code, so only listeners registered for
            // the same activity receive the update.
            LiveDataBus.getInstance().getEventHandle(
                CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)
            ).setCheckoutLandingUpdateData().postValue(updateParamVO)
        }
    }

    companion object {
        private fun createRenderer(context: Context): CheckboxAgreementRenderer =
            CheckboxAgreementRenderer(context)
    }
}
