/*
 * Builds the IMAGE_SLIDE DCO view in one of two forms, chosen by the item's imageSlideProperty.
 * The MANUAL_SLIDE subStyle gets a DcoViewPagerSlideImageView that binds the whole item itself.
 * Any other subStyle, or a missing property, gets a DcoSlideImageView running a slideshow over the
 * item's images, with optional rounded corners and border.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.ImageItem
import com.telvilia.mobile.ads.dco.core.model.border
import com.telvilia.mobile.ads.dco.core.model.cornerRadius
import com.telvilia.mobile.ads.dco.core.model.get
import com.telvilia.mobile.ads.dco.core.model.images
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxFloat
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.toArgbColor
import com.telvilia.mobile.domain.advertising.dto.ImageSlideProperty
import com.telvilia.mobile.domain.advertising.view.widget.DcoSlideImageView
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewPagerSlideImageView

class ImageSlideViewProvider : DcoViewProvider {
    override fun getType(): String {
        return "IMAGE_SLIDE"
    }

    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem
    ): View? {
        val strategy = dcoItem.get("imageSlideProperty", ImageSlideProperty::class.java)
        // A null strategy compares unequal, so items without imageSlideProperty take the slideshow
        // branch.
        val isManualSlide = strategy?.subStyle == "MANUAL_SLIDE"
        if (isManualSlide) {
            val slideImageView = DcoViewPagerSlideImageView(ctx)
            dcoInflaterContext.applyProperties(view, slideImageView, dcoItem)
            slideImageView.bindItem(dcoItem, dcoInflaterContext)
            return slideImageView
        } else {
            // Both the image list and the inflater's imageBinder are required. If either is
            // missing, no view is produced.
            val images: List<ImageItem> = dcoItem.images() ?: return null
            val imageBinder = dcoInflaterContext.inflater.imageBinder ?: return null
            val slideImageView = DcoSlideImageView(ctx)
            dcoInflaterContext.applyProperties(view, slideImageView, dcoItem)
            slideImageView.scaleType = ImageView.ScaleType.CENTER_CROP

            // Each corner is converted from dp to px on its own, in the order leftTop, rightTop,
            // rightBottom, leftBottom expected by setRadius.
            val cornerRadius = dcoItem.cornerRadius()
            if (cornerRadius != null) {
                slideImageView.setRadius(
                        cornerRadius.leftTop.dpToPx(ctx),
                        cornerRadius.rightTop.dpToPx(ctx),
                        cornerRadius.rightBottom.dpToPx(ctx),
                        cornerRadius.leftBottom.dpToPx(ctx)
                )
            }

            slideImageView.adjustViewBounds = true
            // The scale type and bounds settings are applied before the slideshow starts, so the
            // first image already uses them.
            slideImageView.startSlideshow(images, imageBinder)
            val border = dcoItem.border()
            // The border is drawn only when floatOrZero of its width is above zero. A zero width,
            // or one that floatOrZero returns as zero, is skipped.
            if (border != null && border.width.floatOrZero() > 0f) {
                slideImageView.setBorder(border.width.dpToPxFloat(ctx), border.color.toArgbColor())
            }
            return slideImageView
        }
    }
}
