/*
 * Builds the PRODUCT_DETAILS view for a DCO item as a vertical column of the images listed in its
 * productDetailUris property. useRecyclerView chooses between two layouts. One is a RecyclerView
 * whose adapter binds each URL through the inflater's image binder. The other is a
 * MyImageRecyclerView that adds one MaxImageView per URL up front and registers a VH holder for
 * each.
 */
package com.telvilia.mobile.domain.advertising.minisdp

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.minisdp.view.MaxImageView
import com.telvilia.mobile.domain.advertising.minisdp.view.MyImageRecyclerView
import com.telvilia.mobile.domain.advertising.minisdp.view.VH
import com.telvilia.mobile.rds.parts.util.getScreenLongSide

internal class MiniSdpProductDetailsProvider(
    val advertisingABTest: AdvertisingABTest,
) : DcoViewProvider {
    /**
     * Selects which of the two layouts inflateDcoView builds.
     */
    private var useRecyclerView: Boolean = false

    override fun getType(): String =
        "PRODUCT_DETAILS"

    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem
    ): View {
        val imageRecycler: ViewGroup

        if(useRecyclerView) {
            imageRecycler = RecyclerView(ctx)
            // Properties are applied before the height line, so the fixed height set next takes
            // precedence over any height coming from the item.
            dcoInflaterContext.applyProperties(view, imageRecycler, dcoItem);
            // Gives the vertical list a bounded height equal to the screen's long side to scroll
            // within.
            imageRecycler.layoutParams.height = imageRecycler.context.getScreenLongSide()
            imageRecycler.layoutManager = LinearLayoutManager(ctx).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // This is null when the property is missing, and the adapter then reports zero items.
            val imageUrls = DcoPropertyReader.getReaderLazy()
                .readPropertyListAs(dcoItem, "productDetailUris", String::class.java)

            imageRecycler.adapter = object : RecyclerView.Adapter<VH>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                    // The width is full and the height wraps, and adjustViewBounds lets each
                    // image's height follow its aspect ratio. FIT_START keeps the image aligned to
                    // the top.
                    val imageView = ImageView(imageRecycler.context).apply {
                        scaleType = ImageView.ScaleType.FIT_START
                        adjustViewBounds = true
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    return VH(imageView, advertisingABTest)
                }

                override fun onBindViewHolder(holder: VH, position: Int) {
                    // A position beyond the list, or a missing image binder, leaves the view
                    // unbound.
                    imageUrls?.getOrNull(position)?.let {
                        dcoInflaterContext.inflater.imageBinder?.run {
                            this.bindImage2(holder.itemView as ImageView, it, null)
                        }
                    }
                }

                override fun getItemCount(): Int =
                    imageUrls?.size ?: 0
            }
        } else {
            imageRecycler = MyImageRecyclerView(ctx).apply {
                orientation = LinearLayout.VERTICAL
            }
            dcoInflaterContext.applyProperties(view, imageRecycler, dcoItem);

            // A full-width spacer 1 pixel high is always the first child, so image children start
            // at index 1.
            imageRecycler.addView(View(imageRecycler.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
                )
            })

            val imageUris = DcoPropertyReader.getReaderLazy()
                .readPropertyListAs(dcoItem, "productDetailUris", String::class.java)

            // Each URI gets its own MaxImageView and VH in the same order. For example, three URIs
            // give holders 0 to 2 and image children 1 to 3.
            imageUris?.forEach { imageUri ->
                val imageView = MaxImageView(imageRecycler.context)
                    .also {
                        imageRecycler.holders.add(
                            VH(it, advertisingABTest).apply {
                                // No image is bound here; the URL is only handed to the holder.
                                this.setImageUrl(imageUri)
                            },
                        )
                    }.apply {
                        // FIT_XY stretches the image to the view bounds, unlike FIT_START in the
                        // RecyclerView branch.
                        scaleType = ImageView.ScaleType.FIT_XY
                        adjustViewBounds = true
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    }.also {
                        // Centres the children horizontally in the column.
                        imageRecycler.gravity =  Gravity.CENTER_HORIZONTAL
                    }
                imageRecycler.addView(imageView)
            }
        }


        return imageRecycler
    }
}
