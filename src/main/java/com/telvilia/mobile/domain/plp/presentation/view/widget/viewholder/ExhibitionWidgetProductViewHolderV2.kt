/*
 * Renders one product card of an exhibition widget list. bindItem copies the bound
 * ProductVitaminEntity into a GoldBoxDisplayItemEntity, whose derived fields then drive the title,
 * price, discount badge, sold-out, preview and additional-info views, and it attaches a click that
 * passes the entity to the injected navigator. bindData fills the views one after another and
 * switches the discount badge to a different layout when the system font is scaled. Image views go
 * through the private loadImage helper, which hides a view when its URL is empty.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.openplatform.adapter.toRichTextItems
import com.telvilia.mobile.commonui.rds.openplatform.adapter.updateLabelRichText
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.dto.GoldBoxDisplayItemEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.updateStyle
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelRichText
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * The constructor is private, so the only way to get an instance is createViewHolder, which
 * inflates the layout holding every id looked up below.
 */
class ExhibitionWidgetProductViewHolderV2 private constructor(view: View) : CommonViewHolder<ProductVitaminEntity>(view) {

    /**
     * Views are looked up once here and reused on every rebind, so each bind must set every state
     * it depends on.
     */
    private val itemLayout: ViewGroup = view.findViewById(R.id.normal_item_layout)
    private val thumbnailImage: ImageComponentView = view.findViewById(R.id.thumbnail_image)
    private val topIcon: ImageComponentView = view.findViewById(R.id.top_icon)
    private val title: LabelComponentView = view.findViewById(R.id.title)
    private val discountRate: LabelComponentView = view.findViewById(R.id.discount_rate)
    private val discountRateBg: ImageComponentView = view.findViewById(R.id.discount_rate_bg)
    private val salePrice: LabelComponentView = view.findViewById(R.id.sale_price)
    private val originPrice: LabelComponentView = view.findViewById(R.id.origin_price)
    private val instantDiscountPrice: LabelComponentView = view.findViewById(R.id.instant_discount_price)
    private val oosText: LabelComponentView = view.findViewById(R.id.oos_text)
    private val oosTextBg: ImageComponentView = view.findViewById(R.id.oos_text_bg)
    private val arrow: ImageComponentView = view.findViewById(R.id.arrow)
    private val previewText: LabelComponentView = view.findViewById(R.id.preview_text)
    private val additionalInfo: LabelComponentView = view.findViewById(R.id.additional_info)

    /**
     * Resolved on first click; if it yields null, clicks do nothing.
     */
    private val listItemNavigator: Lazy<ListItemEntityNavigator?> = injectLazy(ListItemEntityNavigator::class.java)

    /**
     * A null entity binds nothing, so the previous content and click listener stay on the view.
     */
    override fun bindItem(entity: ProductVitaminEntity?) {
        entity?.let {
            val context = itemView.context
            bindData(context, entity)
            // The listener is replaced on each bind and captures the current entity.
            ClickHookDispatcher.setOnClickListener(itemView) { _ ->
                listItemNavigator.value?.landing(entity, itemView)
            }
        }
    }

    private fun bindData(context: Context, entity: ProductVitaminEntity) {
        // url is copied from this same object's targetUrl after displayItem, initDisplayData,
        // product and resource have been applied.
        val data = GoldBoxDisplayItemEntity().apply {
            displayItem = entity.displayItem
            initDisplayData()
            product = entity.product
            resource = entity.resource
            url = targetUrl
        }

        title.updateLabel(data.title)

        // A non-empty rich-text expression wins; otherwise number and unit are joined with no
        // space, e.g. "12,900" and "won" give "12,900won", coloured grey when sold out and red
        // otherwise.
        data.salePriceExpression.let {
            if (!it.isNullOrEmpty()) {
                salePrice.updateLabelRichText(it)
            } else {
                salePrice.updateStyle {
                    if (data.isSoldOut) {
                        addFontColor(soldOutColorValue)
                    } else {
                        addFontColor(salePriceColorValue)
                    }
                }
                salePrice.updateLabel(String.format("%s%s", data.salesPriceNumber, data.salesPriceUnit))
            }
        }

        // Every text item of the origin-price expression is struck through; items that are not
        // RdsTextRichTextItemVO keep their style.
        data.originPriceExpression!!.apply {
            if (isNotEmpty()) {
                originPrice.bindLabelRichText(toRichTextItems()?.onEach {
                    ((it as? RdsTextRichTextItemVO)?.data as TextVO?)?.strikethrough = true
                }, viewScopedCompositeExecutor = true)
            } else {
                // Fallback builds one struck-through text item from number and unit; an empty
                // number binds null and so clears the label.
                originPrice.bindLabelRichText(if (data.originalPriceNumber.isNotEmpty()) {
                    arrayListOf(RdsTextRichTextItemVO(RichTextItemType.RDS_TEXT.typeString, TextVO().apply {
                        text = String.format("%s%s", data.originalPriceNumber, data.originalPriceUnit)
                        textColor = if (data.isSoldOut) soldOutColorHex else originPriceColorHex
                        strikethrough = true
                    }))
                } else null, viewScopedCompositeExecutor = true)
            }
        }

        instantDiscountPrice.bindLabelRichText(data.instantDiscountPriceExpression.toRichTextItems(), viewScopedCompositeExecutor = true)

        // Both sizes are positive, so the thumbnail is forced to 80 by 80; only this image gets a
        // latency listener.
        thumbnailImage.loadImage(
            data.thumbnailSquare, 80, 80, false,
            LatencyManager.getInstance().createImageDownLoadListener("", data.thumbnailSquare, thumbnailImage)
        )
        // The delivery badge is preferred and the best-price badge is the fallback; -1 sizes keep
        // the layout's own size, and if both URLs are empty the icon is hidden.
        topIcon.loadImage(data.deliveryBadgeIconUrl.takeIf { !it.isNullOrEmpty() } ?: data.bestPriceBadgeIconUrl, -1, -1, false)

        data.discountRate.let {
            discountRate.bindLabelRichText(it.text.toRichTextItems(), viewScopedCompositeExecutor = true)
            // A missing image or size passes 0, which leaves the view's size unchanged.
            discountRateBg.loadImage(it.image?.url, it.image?.width ?: 0, it.image?.height ?: 0, false)
        }

        val params = discountRateBg.layoutParams as ConstraintLayout.LayoutParams
        // With a scaled font the badge image stops being a separate view and sizes with the label
        // instead.
        if (FontScaleInfoProvider.isFontScaled(context)) {
            val margin = Dp.convertToPixels(context, 16)
            if (salePrice.layoutParams is ConstraintLayout.LayoutParams) {
                val priceParams = salePrice.layoutParams as ConstraintLayout.LayoutParams
                // goneStartMargin only takes effect when the view salePrice's start is constrained
                // to is GONE, giving it a 16dp start margin then.
                priceParams.goneStartMargin = margin
                salePrice.layoutParams = priceParams
            }
            if (!data.discountRate.text.isNullOrEmpty()) {
                discountRate.updateStyle { setMaxLines(1) }
                discountRateBg.run {
                    // INVISIBLE rather than GONE keeps the view in the constraint chain; with
                    // width 0 and its end tied to the label's end it stretches to the label.
                    visibility = View.INVISIBLE
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        val discountRateBgParams = layoutParams as ConstraintLayout.LayoutParams
                        discountRateBgParams.width = 0
                        discountRateBgParams.endToEnd = discountRate.id
                        layoutParams = discountRateBgParams
                    }
                }

                // With scaled fonts the badge image is drawn as the label's own background
                data.discountRate.image?.let { background ->
                    ImageLoader.newRequester().load(background.url).into { bitmap: Bitmap? ->
                        if (bitmap != null) {
                            // The bitmap arrives in a callback; a null bitmap leaves whatever
                            // background the label already had.
                            discountRate.background = BitmapDrawable(context.resources, bitmap)
                        }
                    }
                    // The label's minimum width follows the image width, so short text still shows
                    // the full badge.
                    discountRate.minimumWidth = Dp.holderToPixels(this, background.width)
                    if (discountRate.layoutParams is ConstraintLayout.LayoutParams) {
                        val discountRateParams = discountRate.layoutParams as ConstraintLayout.LayoutParams
                        // A positive image height is converted from dp, e.g. 20 gives 20dp in
                        // pixels; zero or no image falls back to WRAP_CONTENT.
                        discountRateParams.height = data.discountRate.image?.let {
                            return@let if (it.height > 0) {
                                Dp.convertToPixels(context, it.height)
                            } else {
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                        discountRateParams.bottomMargin = 0
                        // -1 is ConstraintLayout's unset value, which drops the label's end
                        // constraint.
                        discountRateParams.endToEnd = -1
                        discountRate.layoutParams = discountRateParams
                    }
                }
            } else {
                // No discount text hides both the label and its background.
                discountRate.setGone()
                discountRateBg.setGone()
            }
        } else {
            // Without a scaled font and without discount text, the background shrinks to a
            // 1dp-wide invisible spacer with a 7dp left margin; the params are reassigned in every
            // case.
            if (data.discountRate.text.isNullOrEmpty()) {
                params.width = Dp.convertToPixels(context, 1)
                params.leftMargin = Dp.convertToPixels(context, 7)
                discountRateBg.visibility = View.INVISIBLE
            }
            discountRateBg.layoutParams = params
        }

        data.callToAction.run {
            // Only the arrow image of the call-to-action is used.
            arrow.loadImage(image?.url, -1, -1, false)
        }

        data.soldOutDetail.let {
            oosText.bindLabelRichText(it.text.toRichTextItems(), viewScopedCompositeExecutor = true)
            // A missing image size passes -1, so the layout's own size is kept.
            oosTextBg.loadImage(it.image?.url, it.image?.width ?: -1, it.image?.height ?: -1, false)
        }

        data.additionalInfo.apply {
            additionalInfo.bindLabelRichText(this.text.toRichTextItems(), viewScopedCompositeExecutor = true)
        }

        data.previewInfo.apply {
            previewText.bindLabelRichText(this.text.toRichTextItems(), viewScopedCompositeExecutor = true)
        }
        // When additional info has text, the preview uses the drawable with only the top corners
        // rounded; otherwise all corners are rounded.
        if (data.additionalInfo.text.isNullOrEmpty()) {
            WidgetUtil.applyBackground(previewText, ContextCompat.getDrawable(context, R.drawable.background_round_corner_gray_box))
        } else {
            WidgetUtil.applyBackground(previewText, ContextCompat.getDrawable(context, R.drawable.background_top_round_corner_gray_box))
        }

        // A card showing preview text gets no ripple foreground.
        if (!data.previewInfo.text.isNullOrEmpty()) {
            itemLayout.foreground = null
        } else {
            itemLayout.foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
        }

        // bringToFront moves each view to the end of its parent's children, so these labels draw
        // above their siblings, and the later call wins when they share a parent.
        discountRate.bringToFront()
        oosText.bringToFront()
        previewText.bringToFront()
        additionalInfo.bringToFront()
    }

    /**
     * An empty URL hides the view and starts no request. Width and height are applied only when
     * both are positive, and scaled dims the image to 0.4 alpha; every call here passes false.
     */
    private fun ImageComponentView.loadImage(url: String?, width: Int, height: Int, scaled: Boolean, listener: ImageDownLoadListener? = null) {
        updateStyle {
            if (url.isNullOrEmpty()) {
                setVisibility(VisibilityOption.GONE)
            } else {
                if (width > 0 && height > 0) {
                    setWidth(width)
                    setHeight(height)
                }
                setAlpha(if (scaled) 0.4f else 1f)
                setVisibility(VisibilityOption.VISIBLE)
            }
        }
        if (!url.isNullOrEmpty()) {
            applyRemoteImage(url, listener = listener)
        }
    }

    companion object {
        /**
         * Hex strings feed rich-text TextVO colours, while the parsed ints feed updateStyle.
         */
        private val soldOutColorHex = "#cccccc"
        private val soldOutColorValue: Int = WidgetUtil.parseColor(soldOutColorHex)
        private val salePriceColorHex = "#ae0000"
        private val salePriceColorValue: Int = WidgetUtil.parseColor(salePriceColorHex)
        private val originPriceColorHex = "#888888"
        private val originPriceColorValue: Int = WidgetUtil.parseColor(originPriceColorHex)

        @JvmStatic
        fun createViewHolder(context: Context): ExhibitionWidgetProductViewHolderV2 {
            // With a null parent, the root's layout_ attributes from XML are not applied at
            // inflation.
            val view: View = LayoutInflater.from(context).inflate(R.layout.inc_gold_box_normal_item_v2, null, false)
            return ExhibitionWidgetProductViewHolderV2(view)
        }
    }
}
