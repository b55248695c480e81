/*
 * Binds an image item to a thumbnail view. It logs the item, sizes the image, loads it through an
 * extension service provider and then styles it. The image size is multiplied by the system font
 * scale only when the item asks for it. The protocol flag on the dependencies provider picks one
 * of two style paths. Under the unified protocol, image alpha is synced before the load and the
 * image style is applied after it. Otherwise alpha and dynamic view style come from the item's
 * style and the view is clipped to its background outline.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.applyImageStyle
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegoExtensionServiceProviderInstance
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyRdsImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.syncImageAlpha
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ThumbnailHolder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.getFontScaleIfEnabled

class LegoThumbnailDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<RdsImageDynamicViewItemVO, ThumbnailHolder>() {

    // 이미지에 시스템 폰트 사이즈 적용 여부
    private fun shouldApplySystemFontSize(vo: RdsImageDynamicViewItemVO): Boolean {
        // A null item or field, or any value other than "APPLY", yields false.
        return vo.data?.applySystemFontSize?.equals("APPLY") == true
    }

    override fun bindViewContent(data: RdsImageDynamicViewItemVO, viewHolder: ThumbnailHolder) {
        val view = viewHolder.view
        val vo = data.data

        bindLog(view, vo?.logging)

        // With no item data the scale stays 1f, so the size is left unscaled.
        val fontScale = if (vo != null) {
            getFontScaleIfEnabled(viewHolder.view.context) { shouldApplySystemFontSize(data) }
        } else {
            1f
        }

        // Dp.toPixels of the view's width and height is multiplied by the scale and truncated; for
        // example, 100 scaled by 1.3 passes 130.
        view.constrainImageSize(
            vo,
            (Dp.toPixels(view.width, view.context) * fontScale).toInt(),
            (Dp.toPixels(view.height, view.context) * fontScale).toInt()
        )

        view.scaleType = ImageView.ScaleType.FIT_CENTER
        // A provider from the dependencies is passed through copyCoreServices; without one, the
        // shared instance is used.
        val rdsExtensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider?.let {
            LegoExtensionServiceProviderInstance.copyCoreServices(it)
        } ?: RdsExtensionServiceProvider.getInstance()
        if (dependenciesProvider.protocol.isUnifiedProtocol) {
            // This runs before the image load, and only under the unified protocol.
            data.syncImageAlpha(vo)
        }
        view.loadImage(
            vo = vo,
            extensionServiceProvider = rdsExtensionServiceProvider
        )
        if (dependenciesProvider.protocol.isUnifiedProtocol) {
            view.applyImageStyle(vo)
        } else {
            // A missing or negative alpha falls back to fully opaque; for example, -1 becomes 1f
            // and 0.5 stays 0.5.
            view.alpha = data.style?.alpha?.takeIf { it >= 0f } ?: 1f
            view.applyDynamicViewStyle(data.style)
            // Clipping to the background outline makes the image follow the background's shape.
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = true
        }
    }

    override fun bindItem(
        data: RdsImageDynamicViewItemVO,
        viewHolder: ThumbnailHolder
    ) {
        if (dependenciesProvider.protocol.isUnifiedProtocol) {
            // The safe cast passes null when the holder's inner params are not ImageInnerParamsVO.
            data.applyRdsImageStyle(viewHolder.innerParams as? ImageInnerParamsVO)
        } else {
            data.applyImageStyle(viewHolder.innerParams as? ImageInnerParamsVO)
        }
    }
}
