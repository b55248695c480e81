/*
 * Binds an image item onto a ResponsiveImageView. onBind sets the style alpha and limits the image
 * size from the configuration. It then starts the image load with a placeholder and click
 * listener, and sets the drawable alpha and tint through a feature-controlled branch. Last, it
 * applies the width-to-height ratio and the image style. canBind admits only items that carry an
 * image URL. defaultConfig supplies a configuration with no size cap and a placeholder resource
 * that depends on the theme.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import android.graphics.drawable.Drawable
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.applyImageStyle
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_APPLICATION_THEME_PROVIDER
import com.telvilia.mobile.rds.extension.service.RdsApplicationThemeProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.getAlphaInt
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

open class DefaultResponsiveImageViewItemHolder(
    context: Context
) :
    DynamicViewItemViewHolder<RdsImageDynamicViewItemVO, ResponsiveImageView, DefaultResponsiveImageViewItemHolder.ImageViewConfiguration>(
        context, RdsImageDynamicViewItemVO::class.java, ResponsiveImageView::class.java, ImageViewConfiguration::class.java
    ) {

    /**
     * To add special configuration, extend this class
     */
    abstract class ImageViewConfiguration(
        clickListener: OnClickListener? = null
    ) :
        DynamicViewItemConfiguration(
            clickListener = clickListener
        ) {
        /**
         * This is read on each bind, and onBind passes any non-positive result on to
         * constrainImageSize as 0.
         */
        abstract fun getMaxWidth(context: Context): Int

        abstract fun getMaxHeight(context: Context): Int

        abstract fun getPlaceholder(context: Context, vo: RdsImageDynamicViewItemVO?): Drawable?

        abstract fun getPlaceholderResId(context: Context): Int?
    }

    override fun onBind(
        vo: RdsImageDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: ImageViewConfiguration?
    ) {
        val view = this.view

        // A missing or negative style alpha falls back to fully opaque: -0.2 gives 1f, while 0.4
        // stays 0.4.
        view.alpha = vo?.style?.alpha?.takeIf { it >= 0f } ?: 1f

        view.constrainImageSize(
            vo = vo?.data,
            maxWidth = configuration?.getMaxWidth(view.context)?.takeIf { it > 0 } ?: 0,
            maxHeight = configuration?.getMaxHeight(view.context)?.takeIf { it > 0 } ?: 0,
        )

        // Without a configuration, the shared RdsExtensionServiceProvider instance is used. A null
        // placeholder drawable is replaced by an EmptyDrawable, so loadImage always receives a
        // drawable, though the placeholder resource id may still be null.
        view.loadImage(
            vo = vo?.data,
            listener = configuration?.clickListener,
            extensionServiceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance(),
            drawable = configuration?.getPlaceholder(view.context, vo) ?: EmptyDrawable(),
            placeholderResId = configuration?.getPlaceholderResId(view.context),
        )

        // The feature control picks one of two blocks. The first always assigns both values,
        // resetting alpha to 0xFF and tint to null when the data lacks them. The second assigns
        // only the values that are present and leaves whatever the view already held.
        RdsLibraryFeatureControlProvider.getFeatureControl().run(
            "RDS-5879",
            {
                view.drawableAlpha = vo?.data?.getAlphaInt() ?: 0xFF
                view.drawableTintColor = vo?.data?.getTintColorStateList()
            },
            {
                vo?.data?.getAlphaInt()?.let { alpha ->
                    view.drawableAlpha = alpha
                }

                vo?.data?.getTintColorStateList()?.let { color ->
                    view.drawableTintColor = color
                }
            }
        )

        view.setWidthHeightRatio(vo?.data?.widthHeightRatio)
        view.applyImageStyle(vo?.data)
    }

    /**
     * Items without data, or whose URL is null or empty, are rejected.
     */
    override fun canBind(vo: RdsImageDynamicViewItemVO?, configuration: ImageViewConfiguration?): Boolean {
        return !vo?.data?.url.isNullOrEmpty()
    }

    override fun onCreateView(context: Context): ResponsiveImageView {
        return ResponsiveImageView(context)
    }

    override fun onGetActionVO(vo: RdsImageDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: RdsImageDynamicViewItemVO?) : Any? {
        return vo?.data?.logging
    }

    companion object {
        /**
         * Int.MAX_VALUE for both limits passes the positive check in onBind, so this configuration
         * imposes no size cap. getPlaceholder returns null, so onBind falls back to an
         * EmptyDrawable.
         */
        fun defaultConfig(): ImageViewConfiguration {
            return object : ImageViewConfiguration() {
                override fun getMaxWidth(context: Context): Int = Int.MAX_VALUE

                override fun getMaxHeight(context: Context): Int = Int.MAX_VALUE

                override fun getPlaceholder(context: Context, vo: RdsImageDynamicViewItemVO?): Drawable? = null

                /**
                 * The application theme provider is looked up on each call. Only the RLUX theme
                 * gets a thumbnail placeholder resource, and every other theme gets null.
                 */
                override fun getPlaceholderResId(context: Context): Int? {
                    return if ((RdsExtensionServiceProvider.getInstance()
                            .get(RDS_SERVICE_APPLICATION_THEME_PROVIDER) as RdsApplicationThemeProvider).getTheme() == Theme.RLUX
                    ) {
                        R.drawable.rds_rlux_thumbnail_image_placeholder
                    } else {
                        null
                    }
                }
            }
        }
    }
}
