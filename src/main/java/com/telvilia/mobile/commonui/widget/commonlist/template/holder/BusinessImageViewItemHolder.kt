/*
 * Binds a business image item into a ResponsiveImageView. canBind returns true only for items with
 * a non-empty url. onBind then sets alpha, constrains the size, loads the image, sets the
 * width/height ratio and adds a foreground, in that order. The action and logging getters read
 * from the same data object. A subclass of ImageViewConfiguration gives the placeholder, corner
 * radius, border width and placeholder color for a context, and may give a click listener and
 * service provider.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.legowidget.BusinessImageDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.ResponsiveImageView
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class BusinessImageViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<BusinessImageDynamicViewItemVO, ResponsiveImageView, BusinessImageViewItemHolder.ImageViewConfiguration>(
        context,
        BusinessImageDynamicViewItemVO::class.java,
        ResponsiveImageView::class.java,
        ImageViewConfiguration::class.java
    ) {

    override fun onCreateView(context: Context): ResponsiveImageView {
        return ResponsiveImageView(context)
    }

    override fun onBind(vo: BusinessImageDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: ImageViewConfiguration?) {
        // A negative alpha falls back to fully opaque
        view.alpha = vo?.style?.alpha?.takeIf { it >= 0f } ?: 1f

        val imageView = view as ResponsiveImageView

        val data = vo?.data
        // Missing or non-positive values become 0. For example, a configuration returning -4 gives
        // 0, and so does a null configuration. The same rule applies to the border width below.
        val cornerRadius = configuration?.getCornerRadius(imageView.context)?.takeIf { it > 0 } ?: 0
        val borderWidth = configuration?.getBorderWidth(imageView.context)?.takeIf { it > 0 } ?: 0
        imageView.constrainImageSize(data, borderWidth, cornerRadius)

        // Without a configuration, or when it returns null, an EmptyDrawable is used, so loading
        // always gets a placeholder drawable.
        val placeholder = configuration?.getPlaceholder(imageView.context, vo) ?: EmptyDrawable()
        // Falls back to the shared instance when the configuration does not provide a provider.
        val serviceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
        imageView.loadImage(vo?.data, configuration?.clickListener, serviceProvider, false, placeholder, true, false, null, null, configuration?.getPlaceholderColor(imageView.context), null, null, null)

        val widthHeightRatio = vo?.data?.widthHeightRatio
        // A null ratio is passed through unchanged.
        imageView.setWidthHeightRatio(widthHeightRatio)
        applyForeground(imageView, vo?.data)
    }

    override fun onGetActionVO(vo: BusinessImageDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: BusinessImageDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    /**
     * The configuration is not consulted, and a null vo or data counts as having no url.
     */
    override fun canBind(vo: BusinessImageDynamicViewItemVO?, configuration: ImageViewConfiguration?): Boolean {
        val data = vo?.data
        return !data?.url.isNullOrEmpty()
    }

    /**
     * The protected constructor means only subclasses can be created; both base arguments are
     * null.
     */
    abstract class ImageViewConfiguration protected constructor() : DynamicViewItemConfiguration(null, null) {
        abstract fun getPlaceholder(context: Context, vo: BusinessImageDynamicViewItemVO?): Drawable?
        abstract fun getCornerRadius(context: Context): Int

        abstract fun getBorderWidth(context: Context): Int

        abstract fun getPlaceholderColor(context: Context): Int?
    }

    private fun applyForeground(imageView: View, data: BusinessImageDynamicViewItemVO.BusinessImageVO?) {
        // Clearing the foreground when data is null keeps a foreground set by an earlier bind from
        // staying on this view.
        if (data == null) imageView.foreground = null
        else imageView.foreground = WidgetUtil.createCornerRadiusDrawable(data.foregroundColor, data.cornerRadius, data.cornerRadii, data.borderWidth, data.borderColor)
    }
}
