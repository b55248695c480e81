/*
 * Binds a square-image dynamic view item to a ThumbnailView inside a product unit. onCreateView
 * builds a center-cropped view. Each onBind then does one of two things. It shows a no-image
 * drawable and reports the missing product image, or it loads the image through one of two loaders
 * picked by a feature flag. Both loaders call loadImageWithOptions and fall back to the same
 * no-image drawable, but they use different placeholder and fallback drawables. After a load, the
 * item's width:height ratio and overlay color are pushed onto the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoExtraDataRenderer
import com.telvilia.mobile.commonui.widget.commonlist.template.monitor.DynamicViewErrorData
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultImageViewItemHolder.ImageViewConfiguration
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

/**
 * Also holds the product unit widget entity as LegoExtraDataRenderer extra data, and delegates the
 * ProductUnitGroupHolder members to its own ProductUnitGroupHolderImpl instance.
 */
class ThumbnailHolder(context: Context) : DynamicViewItemViewHolder<SquareImageViewDynamicViewItemVO, ThumbnailView, ImageViewConfiguration>(
    context,
    SquareImageViewDynamicViewItemVO::class.java,
    ThumbnailView::class.java,
    ImageViewConfiguration::class.java
),
    LegoExtraDataRenderer<DynamicProductUnitWidgetEntity<*>>,
    ProductUnitGroupHolder by ProductUnitGroupHolderImpl(){

    /**
     * Only stored and handed back here; it stays null until setExtraData is called.
     */
    private var extraData: DynamicProductUnitWidgetEntity<*>? = null

    override fun getExtraData(): DynamicProductUnitWidgetEntity<*>? = extraData

    override fun setExtraData(extraData: DynamicProductUnitWidgetEntity<*>?) {
        this.extraData = extraData
    }

    /**
     * Reused across every bind of this holder; its color is filled in lazily by
     * loadImageWithColorPlaceholder.
     */
    private val placeholderDrawable: ColorDrawable = ColorDrawable()
    companion object {
        private val placeholderColorRes = R.color.rds_bluegray_100
    }

    override fun onCreateView(context: Context): ThumbnailView {
        return ThumbnailView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Only a null item is rejected; a missing image URL is handled later in onBind.
     */
    override fun canBind(vo: SquareImageViewDynamicViewItemVO?, configuration: ImageViewConfiguration?): Boolean {
        return vo != null
    }

    override fun onGetActionVO(vo: SquareImageViewDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.image?.action
    }

    override fun onGetLoggingVO(vo: SquareImageViewDynamicViewItemVO?): Any? {
        return vo?.data?.image?.logging
    }

    override fun onBind(
        vo: SquareImageViewDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: ImageViewConfiguration?
    ) {

        // With product unit monitoring on, a null or empty URL short-circuits the bind. The
        // no-image drawable is shown and the error is reported, but the ratio and overlay below
        // keep whatever an earlier bind set.
        if (CommonABTest.isProductUnitMonitoringEnabled() && (vo?.data?.image?.url.isNullOrEmpty())) {
            view.setImageDrawable(context2.getDrawableSafely(R.drawable.product_unit_no_image))
            errorReporter?.report(DynamicViewErrorData.MissingMandatoryChildError("productImage"))
            return
        }

        // Picks the preloading loader or the color-placeholder loader depending on the
        // HOME_RDS_WIDGET_TO_SDP_PRELOAD feature id.
        FeatureControl.runFeatureOrDefault(
            CommonFeatureControl.HOME_RDS_WIDGET_TO_SDP_PRELOAD.featureId,
            {
                loadImageWithPreload(vo)
            },
            {
                loadImageWithColorPlaceholder(vo)
            }
        )

        // Applied on every loading bind, so a reused view takes this item's ratio and overlay, and
        // falls back to 1:1 and no overlay when the item has none.
        view.apply {
            setWidthHeightRatio(vo?.data?.widthHeightRatio)
            setOverlayColor(vo?.data?.overlayColor)
        }
    }

    /**
     * Shows the thumbnail placeholder resource while loading and an EmptyDrawable as fallback; the
     * holder's service provider is used when set, otherwise the shared instance.
     */
    private fun loadImageWithPreload(vo: SquareImageViewDynamicViewItemVO?) {
        view.loadImageWithOptions(
            animatedImage = vo?.data?.image,
            extensionServiceProvider = rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
            fallbackDrawable = EmptyDrawable(),
            placeholder = R.drawable.rds_rlux_thumbnail_image_placeholder,
            shouldShowNoImage = true,
            onNoImageAction = { showNoImage() }
        )
    }

    private fun showNoImage() {
        view.setImageDrawable(context2.getDrawableSafely(R.drawable.product_unit_no_image))
    }

    private fun loadImageWithColorPlaceholder(vo: SquareImageViewDynamicViewItemVO?) {
        // A new ColorDrawable has color 0, so the color resource is resolved only on the first
        // call and then reused.
        if (placeholderDrawable.color == 0) {
            placeholderDrawable.color = context2.getColorSafely(placeholderColorRes)
        }

        view.loadImageWithOptions(
            animatedImage = vo?.data?.image,
            extensionServiceProvider = rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
            fallbackDrawable = placeholderDrawable,
            onNoImageAction = { showNoImageFallback() }
        )
    }

    private fun showNoImageFallback() {
        view.setImageDrawable(context2.getDrawableSafely(R.drawable.product_unit_no_image))
    }
}
