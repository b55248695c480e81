/*
 * Shows a subscription info row with badge images, a label, discount and price texts, an info icon
 * that routes its action, and an optional arrow that expands or collapses the description. setData
 * fills the views and, when arrow icons are present, wires the arrow through setupArrow. The
 * collapsed flag lives in ProductDetailSharedPref under one key, so every instance shares it and
 * it outlives the view. A click anywhere on the view toggles that flag, while clicks on the
 * subscribe container go to EventRouter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribeinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSubscribeInfoBinding
import com.telvilia.mobile.domain.sdp.dto.CollapsedArrowInfo
import com.telvilia.mobile.domain.sdp.dto.SubscribeInfoEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logClick

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SUBSCRIBE_INFO")
class SubscribeInfoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<SubscribeInfoEntity> {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewSubscribeInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun setupArrow(info: CollapsedArrowInfo) {
        // With no stored value the row starts collapsed, since the default is true.
        val isCollapsed = ProductDetailSharedPref.getBoolean("SUBSCRIBE_ARROW_COLLAPSED", true)
        updateArrowVisibility(isCollapsed)

        // The toggle listener is set on the whole view, not only on the arrow images.
        ClickHookDispatcher.setOnClickListener(this) {
            onArrowClicked(info)
        }

        ComponentLogFacade.sendExposureLogs(info.getLogging())
    }

    /**
     * Collapsed shows only arrowCollapsed; expanded shows arrow and description and hides
     * arrowCollapsed.
     */
    private fun updateArrowVisibility(isCollapsed: Boolean) {
        binding.arrow.isVisible = !isCollapsed
        binding.arrowCollapsed.isVisible = isCollapsed
        binding.description.isVisible = !isCollapsed
    }

    private fun setupInfoIcon(info: ActionInfo?) {
        ClickHookDispatcher.setOnClickListener(binding.subscribeContainer) {
            onInfoIconClicked(info)
        }
    }

    private fun onArrowClicked(info: CollapsedArrowInfo) {
        // Flips the stored flag rather than reading the current views; for example, stored true
        // (or nothing stored) gives false, so the description appears and false is written back.
        val newCollapsed = !ProductDetailSharedPref.getBoolean("SUBSCRIBE_ARROW_COLLAPSED", true)
        updateArrowVisibility(newCollapsed)
        ProductDetailSharedPref.putBoolean("SUBSCRIBE_ARROW_COLLAPSED", newCollapsed)

        // A collapse sends the hide action's logging and an expansion sends the show action's
        // logging; a missing action passes null.
        ComponentLogFacade.sendClickLogs(
            if (newCollapsed) info.hide?.action?.getLogging() else info.show?.action?.getLogging()
        )
        logClick(logPoint = "arrow", param = newCollapsed)
    }

    private fun onInfoIconClicked(info: ActionInfo?) {
        EventRouter.routeAction(context, info)
        logClick(logPoint = "infoIcon")
    }

    override fun adjustStyle(entity: SubscribeInfoEntity?) {
        // Padding is 16 dp on the left, top and right, and the bottom stays 0.
        val padding = dpToPixels(16, context)
        setPadding(padding, padding, padding, 0)
    }

    override fun setData(entity: SubscribeInfoEntity?) {
        val data = entity?.getEntity()
        // An entity without inner data hides the whole view, and the next setData with data shows
        // it again.
        if (data == null) {
            isVisible = false
            return
        }
        isVisible = true

        SdpTextUtil.setPlainText(binding.label, data.badgeLabel)
        SdpTextUtil.setPlainText(binding.discount, data.discount)
        SdpTextUtil.setPlainText(binding.discountLabel, data.priceLabel)
        SdpTextUtil.setPlainText(binding.description, data.description)

        ProductDetailUtil.loadImage(binding.badge, data.badge, null)
        ProductDetailUtil.loadImage(binding.badgePlus, data.badgePlus, null)

        ProductDetailUtil.bindImageButtonSimple(binding.infoIcon, data.infoIcon, true, "infoIcon")

        data.arrowIcons?.let { setupArrow(it) }
        // Runs even when infoIcon or its action is null, and EventRouter then receives null.
        setupInfoIcon(data.infoIcon?.action)

        // The divider is shown only when discount is non-empty.
        binding.divider.isVisible = CollectionUtil.isNotEmpty(data.discount)
    }
}
