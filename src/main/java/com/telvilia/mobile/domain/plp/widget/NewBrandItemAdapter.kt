/*
 * Supplies the rows of a brand-link carousel, where each row shows either one product image or
 * three. The item's type value doubles as the RecyclerView view type: getItemViewType reports it,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * the same type. The base holder fills the brand name and icon and forwards taps to
 * itemClickListener, then each subclass loads its product images. itemClickListener is copied into
 * each holder when it is created, so it has to be set before rows are built.
 */
package com.telvilia.mobile.domain.plp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.widget.NewBrandCarouselLabelView.OnBrandLinkItemClickListener
import com.telvilia.mobile.image.loader.ImageLoader
import java.security.InvalidParameterException

class NewBrandItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: OnBrandLinkItemClickListener? = null
    /**
     * A null list gives zero rows. Assigning a new list does not notify the adapter here.
     */
    var brandItems: List<BrandLinkItem>? = null

    enum class BrandLinkItemType(val value: Int) {
        SINGLE_IMAGE(0),
        TRIPLE_IMAGE(1);

        companion object {
            /**
             * Returns null for any value that is not 0 or 1, including the -1 that getItemViewType
             * reports.
             */
            fun findByValue(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    /**
     * The type field, not the subclass, selects the layout and holder. The subclass decides which
     * product URLs the holder can read.
     */
    sealed class BrandLinkItem(
            open val type: BrandLinkItemType,
            open val brandName: String?,
            open val brandIconUrl: String?) {

        data class BrandLinkSingleItem(
                override val type: BrandLinkItemType,
                override val brandName: String?,
                override val brandIconUrl: String?,
                val productImageUrl: String?) : BrandLinkItem(type, brandName, brandIconUrl)

        /**
         * The first and second values of subProductImageUrl feed the second and third image views.
         * A null pair sends null to both of them.
         */
        data class BrandLinkTripleItem(
                override val type: BrandLinkItemType,
                override val brandName: String?,
                override val brandIconUrl: String?,
                val mainProductImageUrl: String?,
                val subProductImageUrl: Pair<String?, String?>?) : BrandLinkItem(type, brandName, brandIconUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (BrandLinkItemType.findByValue(viewType)) {
            BrandLinkItemType.SINGLE_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_new_brand_single_item, parent, false)
                SingleItemViewHolder(view, itemClickListener)
            }
            BrandLinkItemType.TRIPLE_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_new_brand_triple_item, parent, false)
                TripleItemViewHolder(view, itemClickListener)
            }
            else -> { throw InvalidParameterException("Invalid view type on create view holder.") }
        }
    }

    override fun getItemCount() = brandItems?.size ?: 0

    /**
     * Gives 0 or 1 for a present item and -1 only when brandItems is null. A position past the end
     * of the list throws from get.
     */
    override fun getItemViewType(position: Int) = brandItems?.get(position)?.type?.value ?: -1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // A null list binds nothing and leaves the holder's previous content in place.
        val item = brandItems?.get(position) ?: return
        when (item.type) {
            BrandLinkItemType.SINGLE_IMAGE -> (viewHolder as SingleItemViewHolder).bind(item)
            // These casts hold because the holder was created for the same type value that
            // getItemViewType returned for this position.
            BrandLinkItemType.TRIPLE_IMAGE -> (viewHolder as TripleItemViewHolder).bind(item)
        }
    }

    /**
     * The child views are looked up once, on first bind, and the lookup is cached for later
     * rebinds of this recycled holder.
     */
    open class ItemViewHolder(
            open val view: View,
            open val itemClickListener: OnBrandLinkItemClickListener?) : RecyclerView.ViewHolder(view) {

        private val brandNameView by lazy { view.findViewById<TextView>(R.id.text_brand_name) }
        private val brandIconView by lazy { view.findViewById<ImageView>(R.id.image_brand_icon) }

        private fun onItemClicked(holder: ItemViewHolder, view: View) {
            // The position is read at tap time, so it can be RecyclerView.NO_POSITION if the row
            // is being removed.
            holder.itemClickListener?.onBrandLinkItemClick(holder.view, holder.adapterPosition)
        }

        open fun bind(item: BrandLinkItem?) {

            brandNameView?.text = item?.brandName
            brandNameView?.requestLayout()

            // These can be negative layout constants such as MATCH_PARENT. SIZE_UNKNOWN is used
            // only when the view or its params are missing.
            val brandIconWidth = brandIconView?.layoutParams?.width ?: SIZE_UNKNOWN
            val brandIconHeight = brandIconView?.layoutParams?.height ?: SIZE_UNKNOWN

            // A null or empty URL shows the bundled fallback logo instead of starting a load.
            if (item?.brandIconUrl.isNullOrEmpty()) {
                brandIconView?.setImageResource(com.telvilia.mobile.commonui.R.drawable.img_brand_logo_fallback)
            } else {
                ImageLoader.start().fromUrl(item?.brandIconUrl).resize(brandIconWidth, brandIconHeight).asBrandIcon().into(brandIconView)
            }

            // The listener is set again on every bind and captures this holder, so the position is
            // resolved per click and not per bind.
            view.setOnClickListener { onItemClicked(this, it) }
        }
    }

    class SingleItemViewHolder(
            override val view: View,
            override val itemClickListener: OnBrandLinkItemClickListener?) : ItemViewHolder(view, itemClickListener) {

        private val productImageView by lazy { view.findViewById<ImageView>(R.id.image_product) }

        override fun bind(item: BrandLinkItem?) {
            super.bind(item)

            // The nullable type check also passes for a null item, and then the load still runs
            // with a null URL.
            if (item is BrandLinkItem.BrandLinkSingleItem?) {

                ImageLoader.start().fromUrl(item?.productImageUrl).asProductImage().into(productImageView)
            }
        }
    }

    class TripleItemViewHolder(
            override val view: View,
            override val itemClickListener: OnBrandLinkItemClickListener?) : ItemViewHolder(view, itemClickListener) {

        private val mainProductImageView by lazy { view.findViewById<ImageView>(R.id.image_product_first) }
        private val subFirstProductImageView by lazy { view.findViewById<ImageView>(R.id.image_product_second) }
        private val subSecondProductImageView by lazy { view.findViewById<ImageView>(R.id.image_product_third) }

        override fun bind(item: BrandLinkItem?) {
            super.bind(item)

            if (item is BrandLinkItem.BrandLinkTripleItem?) {
                // Pairs each URL with its view in display order; an absent URL is passed to the
                // loader as null.
                listOf<Pair<String?, ImageView>>(
                        item?.mainProductImageUrl to mainProductImageView,
                        item?.subProductImageUrl?.first to subFirstProductImageView,
                        item?.subProductImageUrl?.second to subSecondProductImageView,
                ).forEach { (imageUrl, imageView) ->
                    ImageLoader.start().fromUrl(imageUrl).asProductImage().into(imageView)
                }
            }
        }
    }

    companion object {
        private const val SIZE_UNKNOWN = -1
    }
}
