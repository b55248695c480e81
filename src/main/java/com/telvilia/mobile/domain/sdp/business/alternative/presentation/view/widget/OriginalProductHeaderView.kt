/*
 * Shows a product entity as a tappable header row. bind wraps the entity in DisplayItemData, sets
 * a click handler, then runs setters in a fixed order, each filling part of the inflated layout.
 * Some setters write to the same views: pricingUnit's enabled state is set by both setPriceInfo
 * and setOos, and setOos overrides the delivery-date visibility that setPromiseDeliveryDate set.
 * When the server-driven price test is on, setSduiPrice runs last and can hide the whole native
 * pricing unit.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ViewAlternativePageOriginalProductHeaderBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import kotlin.Lazy

class OriginalProductHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout at construction time.
     */
    private val binding: ViewAlternativePageOriginalProductHeaderBinding =
        ViewAlternativePageOriginalProductHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(entity: ProductVitaminEntity, lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator?>?) {
        val data = DisplayItemData(entity)
        ClickHookDispatcher.setOnClickListener(this) {
            // The navigator is resolved only when the view is tapped; if the Lazy or its value is
            // null, the tap does nothing.
            lazyListItemEntityNavigator?.value?.landing(entity, this@OriginalProductHeaderView)
        }

        setItemImage(data)
        setTitle(data)
        setPriceInfo(data)
        setPromiseDeliveryDate(data)
        setCurrentProductBadge(data)
        // Must run after setPromiseDeliveryDate, because it hides the delivery date again when the
        // item is sold out.
        setOos(data)
        setSpace(data)

        if (CommonABTest.isSduiPriceEnabled()) {
            setSduiPrice(entity.sduiPrice)
        }
    }

    private fun setCurrentProductBadge(data: DisplayItemData) {
        var badgeVO = data.additionalBadge
        // The badge is copied with centeredV2 only under a large font scale; a null badge still
        // goes to bindBadge.
        if (badgeVO != null && FontScaleInfoProvider.isLargeFontScale(context)) {
            badgeVO = badgeVO.copy(centeredV2 = true)
        }
        TagUtil.bindBadge(binding.currentProductTag, badgeVO)
    }

    private fun setItemImage(data: DisplayItemData) {
        val coverImage = data.coverImage
        // The cover image is used only when it has a non-empty URL, and only then is the view
        // sized to it; otherwise iconLabel is loaded with the same placeholder.
        if (coverImage != null && !coverImage.url.isNullOrEmpty()) {
            val imageVO = com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO(
                url = coverImage.url,
                width = coverImage.width,
                height = coverImage.height,
            )
            binding.productImage.loadImageWithOptions(
                imageVO,
                placeholderId = R.drawable.list_loadingimage_hc,
            )
            binding.productImage.constrainImageSize(imageVO)
        } else {
            ImageLoader.from(context)
                .load(data.iconLabel)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.productImage)
        }
    }

    private fun setOos(data: DisplayItemData) = with(binding) {
        // An empty soldOutText leaves whatever text oosText already had.
        if (data.soldOutText.isNotEmpty()) {
            oosText.text = data.soldOutText
        }
        pricingUnit.isEnabled = !data.isSoldOut
        // Example: a non-empty date with isSoldOut true ends hidden, even though
        // setPromiseDeliveryDate made it visible.
        promiseDeliveryDateText.setVisible(data.promiseDeliveryDate.isNotEmpty() && !data.isSoldOut)
        oosText.setVisible(data.isSoldOut)
    }

    private fun setPriceInfo(data: DisplayItemData) = with(binding) {
        pricingUnit.setDiscountRate(data.currency)
        pricingUnit.setInstantDiscount(data.instantDiscount)
        // The span runs from 0 to the full length of the joined text, so both parts are struck
        // through; when both are empty the span is zero-length.
        pricingUnit.setOriginalPrice(SpannableString(data.relatedText + data.secondaryLabel).apply {
            setSpan(StrikethroughSpan(), 0, length, 0)
        })

        // A non-empty expression list wins; otherwise displayName and urlValue are joined as plain
        // text.
        pricingUnit.setSalePrice(
            if (data.salePriceExpression.isNotEmpty()) SpannedUtil.buildSpannableList(context, data.salePriceExpression)
            else data.displayName + data.urlValue
        )
        pricingUnit.setUnitPrice(
            if (data.unitPriceExpression.isNotEmpty()) SpannedUtil.buildSpannableList(context, data.unitPriceExpression)
            else data.subLabel
        )
        pricingUnit.setInstantDiscount(data.instantDiscount)
        pricingUnit.isEnabled = !data.isSoldOut
        ImageLoader.from(context)
            .load(data.deliveryBadgeUrl)
            .into(pricingUnit.deliveryBadge)
        // The delivery badge is made visible whether or not deliveryBadgeUrl loads anything.
        pricingUnit.deliveryBadge.setVisible(true)

        val flexBoxTertiary = data.flexBoxTertiary
        // The coupon flexbox is shown only when tertiary flexbox data exists, and is explicitly
        // set GONE otherwise.
        if (flexBoxTertiary != null) {
            couponMetaphorFlexbox.visibility = VISIBLE
            couponMetaphorFlexbox.bindFlexBox(flexBoxTertiary)
        } else {
            couponMetaphorFlexbox.visibility = GONE
        }
    }

    private fun setPromiseDeliveryDate(data: DisplayItemData) = with(binding) {
        promiseDeliveryDateText.setVisible(data.promiseDeliveryDate.isNotEmpty())
        promiseDeliveryDateText.text =
            SpannedUtil.buildSpannableList(context, data.promiseDeliveryDate)
    }

    private fun setTitle(data: DisplayItemData) = with(binding) {
        if (data.title.isNotEmpty()) {
            title.setVisible(true)
            title.text = data.title
        } else {
            title.setVisible(false)
        }
    }

    private fun setSduiPrice(sduiPrice: UWidgetVO?) {
        // The visibility check below reads sduiPriceInfo only after bindWidget has run for this
        // widget.
        binding.sduiPriceInfo.bindWidget(
            activity = ActivityUtil.findActivity(context),
            widgetVO = sduiPrice,
        )
        // The server-driven price replaces the native pricing unit while it is shown
        binding.pricingUnit.visibility =
            if (binding.sduiPriceInfo.visibility == View.VISIBLE) View.GONE
            else View.VISIBLE
    }

    private fun setSpace(data: DisplayItemData) {
        // Space is only ever hidden here, never made visible again, so a rebound view keeps it
        // gone.
        if (data.overlay) {
            binding.space.visibility = GONE
        }
    }
}
