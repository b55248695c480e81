/*
 * Shows a subscription info card: bindView fills its texts, images and info icon from the entity,
 * or hides the whole card when there is no entity. Whether the description is expanded is stored
 * under one shared-preference key, so every instance reads and writes the same flag. That flag
 * defaults to collapsed. The arrow logic reads the stored flag on bind, and each tap on the card
 * flips it, applies it and stores it again.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.subscribeinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSubscribeInfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.CollapsedArrowInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.SubscribeInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailSharedPref
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class SubscribeInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<SubscribeInfoEntity> {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewSubscribeInfoBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun bindCollapseArrow(collapsedArrowInfo: CollapsedArrowInfo) {
        // The default of true means that before any tap has been stored, the card starts
        // collapsed.
        val isCollapsed = ProductDetailSharedPref
            .getBooleanValue(KEY_SUBSCRIBE_ARROW_COLLAPSED, true)
        applyCollapsedState(isCollapsed)
        // The listener is set on the whole card, so tapping anywhere on it toggles the state, not
        // only the arrows.
        setOnClickListener { v -> onArrowClick(collapsedArrowInfo, v) }
        ComponentLogFacade.logImpression(collapsedArrowInfo.logging)
    }

    private fun onArrowClick(collapsedArrowInfo: CollapsedArrowInfo, view: View) {
        // The toggle starts from the stored flag, not from the views. For example, stored true
        // gives false, so the card expands and false is saved.
        val isCollapsed = !ProductDetailSharedPref
            .getBooleanValue(KEY_SUBSCRIBE_ARROW_COLLAPSED, true)
        applyCollapsedState(isCollapsed)
        // Saving after applying means the next bind of any card shows the state the user last
        // chose.
        ProductDetailSharedPref.putBooleanValue(KEY_SUBSCRIBE_ARROW_COLLAPSED, isCollapsed)
        // A card that is now collapsed logs the hide action's click, and an expanded one logs the
        // show action's click.
        val imageButtonInfo = if (isCollapsed)
            collapsedArrowInfo.hide
        else
            collapsedArrowInfo.show
        ComponentLogFacade.logClick(imageButtonInfo?.action?.logging)
    }

    /**
     * Collapsed shows only the expand arrow and hides the description. Expanded shows the collapse
     * arrow and the description.
     */
    private fun applyCollapsedState(isCollapsed: Boolean) {
        binding.collapseArrow.visibility = if (isCollapsed) View.GONE else View.VISIBLE
        binding.expandArrow.visibility = if (isCollapsed) View.VISIBLE else View.GONE
        binding.description.visibility = if (isCollapsed) View.GONE else View.VISIBLE
    }

    private fun bindInfoAction(action: ActionInfo?) {
        // The action may be null and is passed to the router as it is.
        binding.infoIconClickArea.setOnClickListener { v ->
            EventRouter.route(context, action)
        }
    }

    override fun bindView(subscribeInfo: SubscribeInfoEntity?, viewEventSender: ViewEventSender?) {
        val entity = subscribeInfo?.entity
        if (entity != null) {
            visibility = View.VISIBLE
            SdpTextUtil.setTextAttributes(binding.badgeLabel, entity.badgeLabel)
            SdpTextUtil.setTextAttributes(binding.discount, entity.discount)
            SdpTextUtil.setTextAttributes(binding.priceLabel, entity.priceLabel)
            SdpTextUtil.setTextAttributes(binding.description, entity.description)
            ProductDetailUtil.loadImage(binding.badge, entity.badge, null)
            ProductDetailUtil.loadImage(binding.badgePlus, entity.badgePlus, null)
            ProductDetailUtil.bindImageButton(binding.infoIcon, entity.infoIcon)
            // With no arrow icons, no toggle is bound, so the description keeps the visibility it
            // already had.
            entity.arrowIcons?.let { bindCollapseArrow(it) }
            bindInfoAction(entity.infoIcon?.action)
            // The divider next to the discount appears only when the discount is non-empty.
            binding.discountDivider.visibility = if (CollectionUtil.isNotEmpty(entity.discount)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // Hiding the card leaves the listeners from any earlier bind in place.
            visibility = View.GONE
        }
    }


    override fun applyStyle(subscribeInfo: SubscribeInfoEntity?) {
        // 16dp padding on the left, top and right, and none at the bottom.
        val d = dpToPx(16, context)
        setPadding(d, d, d, 0)
    }

    companion object {
        private const val KEY_SUBSCRIBE_ARROW_COLLAPSED = "SUBSCRIBE_ARROW_COLLAPSED"
    }
}
