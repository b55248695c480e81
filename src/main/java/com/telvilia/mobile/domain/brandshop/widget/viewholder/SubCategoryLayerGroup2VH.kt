/*
 * Shows one sub-category link as an image with a name, and reports the item's height and clicks.
 * bind can fix the name to a given width and loads the image. When the link has a section, it then
 * sets the title and measures the root view. It writes that height into the adapter's shared
 * IntWrap before wiring the click.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class SubCategoryLayerGroup2VH(
    private val rootView: View,
    private val viewEventSender: ViewEventSender?
) : RecyclerView.ViewHolder(rootView) {
    private val categoryImage: RoundedImageView = rootView.findViewById(R.id.categoryImage)
    private val categoryName: TextView = rootView.findViewById(R.id.categoryName)
    /**
     * Fetched from ModuleManager on first use, which is the first click.
     */
    private val schemeHandler: SchemeHandler by lazy {
        ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    }

    fun bind(data: LinkVO, specificWidth: Int, textMH: SubCategoryLayerGroup2Adapter.IntWrap) {
        // A width of 0 or less leaves the name's existing width limits in place.
        if (specificWidth > 0) {
            categoryName.apply {
                minWidth = specificWidth
                maxWidth = specificWidth
            }
        }
        data.image?.run {
            ImageLoader.get()
                .load(url)
                .size(Dp.toPx(categoryImage, categoryImage.width), Dp.toPx(categoryImage, categoryImage.height))
                .centerCrop()
                .into(categoryImage)
        }

        // Without a section nothing below runs, so the title, the shared height and the click
        // listener keep whatever they held before.
        data.section?.run {
            categoryName.text = title
            rootView.run {
                // The height is unbounded, so measuredHeight is what the content needs; the
                // adapter compares it with the previous item's value.
                measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                textMH.setValue(measuredHeight)

                // Opens the section's requestUri through the scheme handler, then sends a click
                // log carrying the link's logging data.
                setOnClickListener {
                    schemeHandler.handle(categoryName.context, requestUri)
                    ViewEventLogHelper.sendClickLog(
                        viewEventSender,
                        this@SubCategoryLayerGroup2VH.rootView,
                        data.logging
                    )
                }
            }
        }
    }
}
