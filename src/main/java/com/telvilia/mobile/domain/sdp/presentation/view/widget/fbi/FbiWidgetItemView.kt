/*
 * Renders one product card from an FbiWidgetItemVO. bindItem fills the title, top info, image and
 * border, picks one of several price presentations, and attaches a click that runs the item's
 * action and sends logs. The item layout is inflated lazily, and the init block touches it first,
 * so the children exist before any bind call. Font scaling is checked twice: once at construction
 * to cap the image, and again on every bind to choose text units. stretchToFill makes the card
 * fill its parent's height.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.fbi

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.domain.sdp.databinding.ItemFbiWidgetItemBinding
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetItemVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class FbiWidgetItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    companion object {
        /**
         * Passing true for attachToRoot adds the inflated layout as a child of this LinearLayout,
         * so the caller does not add it.
         */
        private fun inflateBinding(context: Context, view: FbiWidgetItemView): ItemFbiWidgetItemBinding {
            return ItemFbiWidgetItemBinding.inflate(LayoutInflater.from(context), view, true)
        }

        /**
         * The action is dispatched first, then the server click logs are sent, then an implicit
         * click tagged "LIST_ITEM" with the vendor item id.
         */
        private fun onItemClick(view: FbiWidgetItemView, action: ActionVO, vo: FbiWidgetItemVO, clickedView: View) {
            CommonActionHandler.dispatchAction(view.context, action)
            ComponentLogFacade.sendClickLogs(vo.logging)
            clickedView.logImplicitClick(emptyArray(), "LIST_ITEM", vo.vendorItemId)
        }
    }

    /**
     * Reading binding inflates the layout once, on first access.
     */
    private val binding by lazy { inflateBinding(context, this) }

    init {
        // With font scaling the item image is capped so the scaled text keeps its room
        if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
            (binding.itemImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The image is capped at 139dp on both axes while font scaling is on.
                matchConstraintMaxHeight = 139.dpToPixels(context)
                matchConstraintMaxWidth = 139.dpToPixels(context)
                binding.itemImage.layoutParams = this
            }
        } else {
            (binding.itemImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Writes -1 in place of the 139dp cap, so a recycled or re-created view gets no
                // cap when font scaling is off.
                matchConstraintMaxHeight = -1
                matchConstraintMaxWidth = -1
                binding.itemImage.layoutParams = this
            }
        }
    }

    /**
     * Exactly one price area stays in use, in this order: the SDUI price widget, then
     * sduiPricingUnitFlexbox, then pricingUnitFlexbox, then bottomInfo text plus badge. For
     * example, a VO with only pricingUnitFlexbox hides bottomInfo and the badge and binds the
     * flexbox.
     */
    private fun setPriceUnitData(vo: FbiWidgetItemVO?) {
        vo ?: return
        if (CommonABTest.isSduiPriceEnabled()) {
            val activity = ActivityUtil.findActivity(context)
            binding.sduiPriceInfo.bindWidget(activity, vo.sduiPrice)
            // The binder's resulting visibility decides the path: if the widget is hidden, the
            // remaining options are tried.
            if (binding.sduiPriceInfo.isVisible) {
                binding.bottomPricingUnitFlexbox.setGone()
                binding.bottomInfo.setGone()
                binding.bottomBadge.setGone()
                return
            }
        }

        if (vo.sduiPricingUnitFlexbox != null) {
            binding.bottomPricingUnitFlexbox.bindFlexLayoutWithSize(vo.sduiPricingUnitFlexbox, DependenciesProviderImpl.createCommonProvider(context))
            binding.bottomInfo.setGone()
            binding.bottomBadge.setGone()
            return
        }

        vo.pricingUnitFlexbox?.let {
            binding.bottomPricingUnitFlexbox.bindFlexBox(it)
            binding.bottomInfo.setGone()
            binding.bottomBadge.setGone()
            return
        }

        // Fallback when no flexbox data exists: the flexbox is hidden and the plain text and badge
        // image are shown instead.
        binding.bottomPricingUnitFlexbox.setGone()
        binding.bottomInfo.renderRichTextWithFlag(vo.bottomInfo)
        ProductDetailUtil.loadImage(binding.bottomBadge, vo.bottomBadge, null)
    }

    /**
     * Sets height -1 (MATCH_PARENT) on the card, the layout and the constraint layout, so
     * equal-height rows can stretch this item.
     */
    fun stretchToFill() {
        binding.cardView.layoutParams?.apply {
            height = -1
            binding.cardView.layoutParams = this
        }
        binding.layout.layoutParams?.apply {
            height = -1
            binding.layout.layoutParams = this
        }
        binding.constraintLayout.layoutParams?.apply {
            height = -1
            binding.constraintLayout.layoutParams = this
        }
        (binding.bottomInfoLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // -1 is ConstraintLayout's unset value, so the bottom info block is no longer chained
            // above another view and can sit freely in the stretched card.
            bottomToTop = -1
            binding.bottomInfoLayout.layoutParams = this
        }
    }

    fun bindItem(vo: FbiWidgetItemVO?, params: ViewGroup.LayoutParams? = null) {
        // A null VO hides the whole item instead of leaving stale content from a previous bind.
        vo ?: let {
            this.setGone()
            return
        }
        this.setVisible()
        // SP sizes follow the user's font scale, while DIP keeps 14 and 16 fixed regardless of the
        // system setting.
        if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
            binding.topInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.bottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else {
            binding.topInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.bottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }

        binding.title.renderRichTextWithFlag(vo.title)
        binding.topInfo.renderRichTextWithFlag(vo.topInfo)
        setPriceUnitData(vo)
        ProductDetailUtil.loadImage(binding.itemImage, vo.image, null)
        binding.border.run {
            radius = 4.dpToPixels(context)
            color = WidgetUtil.parseColor(RdsColor.BLUEGRAY_300.colorHexString)
        }

        // Caller-supplied layout params replace those of the inner layout only when given;
        // otherwise the XML params stay.
        params?.also { binding.layout.layoutParams = it }

        // A click listener is attached only when the VO carries an action.
        vo.action?.also { action ->
            ClickHookDispatcher.setOnClickListener(this) { onItemClick(this, action, vo, it) }
        }
        // Exposure logs are sent on every bindItem call with a non-null VO, including rebinds.
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }
}
