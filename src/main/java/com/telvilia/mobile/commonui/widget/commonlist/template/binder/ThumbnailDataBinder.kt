/*
 * Binds a product unit's thumbnail into an image view. isVisible requires metaDataVO with a
 * non-null thumbnailImage. For an AppCompatImageView, onBind hands that image to the bindImage
 * extension, which starts an ImageLoader request with a placeholder and a latency-tracking
 * listener, and applies a background that also clips the image.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.ViewOutlineProvider

import androidx.appcompat.widget.AppCompatImageView

import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder
import com.telvilia.mobile.image.loader.ImageLoader

object ThumbnailDataBinder : DynamicViewDataBinder<RdsProductUnitWidgetEntity> {

    private fun AppCompatImageView.bindImage(vo: ProductUnitImageVO) {
        // With a null url no load is started, so the view keeps the drawable it already had.
        vo.url?.let { url ->
            ImageLoader.requesterFromContext(context)
                    .load(url)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(
                            this,
                            LatencyManager.create().wrapListenerWithoutPage(url, this)
                    )
        }
        // Taking the outline from the background and turning on clipToOutline clips the image to
        // the shape of the background set by setBackgroundStyle.
        vo.background?.let {
            setBackgroundStyle(it)
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }
    }

    override fun isVisible(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>): Boolean {
        val metaData = data.metaDataVO ?: return false
        return metaData.thumbnailImage != null
    }

    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        if(view is AppCompatImageView) {
            data.metaDataVO?.let { metaData ->
                metaData.thumbnailImage?.let {
                    view.bindImage(it)
                }
            }
        }
    }

    override fun onIncrementalUpdate(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>, ids: List<String>): Boolean {
        // Calls bind rather than onBind, unlike the subtitle binder, and ignores the ids of the
        // changed fields.
        bind(data, viewHolder)
        return true
    }
}
