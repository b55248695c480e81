/*
 * Binds an image dynamic view item to an ImageView. canBind requires a non-empty URL. onBind sets
 * the alpha, caps the image size with limits taken from the configuration, and then loads the
 * image with a placeholder. The abstract ImageViewConfiguration supplies the size limits and the
 * placeholder, so any configuration used here must subclass it. As in the flexbox holder, loading
 * is handed to the feature control service as two alternative blocks under the same key; they
 * differ in which listener property they read and whether a service provider is passed.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService

/**
 * The constructor is protected, so only subclasses can create instances.
 */
open class DefaultImageViewItemHolder protected constructor(context: Context) :
    DynamicViewItemViewHolder<RdsImageDynamicViewItemVO, ImageView, DefaultImageViewItemHolder.ImageViewConfiguration>(context, RdsImageDynamicViewItemVO::class.java, ImageView::class.java, ImageViewConfiguration::class.java) {
    /**
     * listener is the same object handed to the base class as clickListener; the two loading
     * blocks read it under the two different names.
     */
    abstract class ImageViewConfiguration(val listener: OnClickListener?) : DynamicViewItemConfiguration(clickListener = listener) {
        abstract fun getMaxWidth(context: Context): Int
        abstract fun getMaxHeight(context: Context): Int
        abstract fun getPlaceholder(context: Context, vo: RdsImageDynamicViewItemVO?): Drawable?
    }

    override fun canBind(vo: RdsImageDynamicViewItemVO?, configuration: ImageViewConfiguration?): Boolean {
        return !vo?.data?.url.isNullOrEmpty()
    }

    override fun onBind(vo: RdsImageDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: ImageViewConfiguration?) {
        val imageView = view

        // Negative alpha values fall back to fully opaque
        val alpha = vo?.style?.alpha?.takeIf { it >= 0f } ?: 1f
        // A null VO, style or alpha also yields 1. For example, -0.5 becomes 1 while 0.3 is kept.
        imageView.alpha = alpha

        val imageVO = vo?.data
        // A missing configuration or a non-positive limit becomes 0; for example, -10 gives 0 and
        // 200 stays 200. constrainImageSize receives the height before the width, the reverse of
        // the order they are computed here.
        val maxWidth = configuration?.getMaxWidth(imageView.context)?.takeIf { it > 0 } ?: 0
        val maxHeight = configuration?.getMaxHeight(imageView.context)?.takeIf { it > 0 } ?: 0
        imageView.constrainImageSize(imageVO, maxHeight, maxWidth)

        (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_FEATURE_CONTROL) as RdsFeatureControlService).run(
            "RDS-5128-FLEXBOX_PASS_EXTENSION_PROVIDER_INSIDE",
            {
                // A null placeholder from the configuration is replaced with an EmptyDrawable, so
                // loadImage always receives a drawable.
                val placeholder = configuration?.getPlaceholder(imageView.context, vo) ?: EmptyDrawable()
                val serviceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
                imageView.loadImage(
                    imageVO,
                    configuration?.clickListener,
                    serviceProvider,
                    drawable = placeholder
                )
            },
            {
                // No service provider is passed, so loadImage uses its default for that parameter;
                // the placeholder falls back to EmptyDrawable in the same way as the other block.
                imageView.loadImage(
                    imageVO,
                    configuration?.listener,
                    drawable = configuration?.getPlaceholder(imageView.context, vo) ?: EmptyDrawable()
                )
            }
        )
    }

    override fun onCreateView(context: Context): ImageView = ImageView(context)

    override fun onGetActionVO(vo: RdsImageDynamicViewItemVO?): ActionVO<*>? = vo?.data?.action

    override fun onGetLoggingVO(vo: RdsImageDynamicViewItemVO?): Any? = vo?.data?.logging

    companion object
}
