/*
 * Shows brand cards in a RecyclerView in two layouts: one with a single product image and one with
 * three. Each item's BrandLinkItemType value is used as the RecyclerView view type.
 * getItemViewType returns that value, onCreateViewHolder maps it back through fromValue to inflate
 * the matching layout and holder, and onBindViewHolder casts the holder by the same type before
 * calling bind. The base ItemViewHolder fills the brand name, the brand icon and the click hook,
 * and each subclass then loads its product images. Neither setter notifies the adapter of changes.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.presentation.view.widget.NewBrandCarouselLabelView.OnBrandLinkItemClickListener
import com.telvilia.mobile.image.loader.ImageLoader

import java.security.InvalidParameterException

internal class NewBrandItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list counts as empty, so getItemCount returns 0.
     */
    private var items: List<BrandLinkItem>? = null
    /**
     * Read only in onCreateViewHolder and passed to each new holder, so replacing it later does
     * not reach holders that already exist.
     */
    private var itemClickListener: OnBrandLinkItemClickListener? = null

    sealed class BrandLinkItem(
        type: BrandLinkItemType,
        brandName: String?,
        brandIconUrl: String?
    ) {
        /**
         * These are open so the data subclasses can override them with their constructor
         * properties, which makes the values part of equals, hashCode and copy.
         */
        open val type = type
        open val brandName = brandName
        open val brandIconUrl = brandIconUrl

        /**
         * The type field, not the subclass, chooses the layout, and nothing ties SINGLE_IMAGE to
         * this class.
         */
        data class BrandLinkSingleItem(
            override val type: BrandLinkItemType,
            override val brandName: String?,
            override val brandIconUrl:String?,
            val productImageUrl: String?
        ) : BrandLinkItem(type, brandName, brandIconUrl)

        /**
         * The pair feeds the second and third images; a null pair makes both of those loads
         * receive null.
         */
        data class BrandLinkTripleItem(
                override val type: BrandLinkItemType,
                override val brandName: String?,
                override val brandIconUrl: String?,
                val mainProductImageUrl: String?,
                val subProductImageUrl: Pair<String?, String?>?

        ) : BrandLinkItem(type, brandName, brandIconUrl)
    }

    enum class BrandLinkItemType(val value: Int) {
        SINGLE_IMAGE(0),
        TRIPLE_IMAGE(1);

        companion object {
            /**
             * Linear scan over the constants. An unknown value such as -1 returns null, and
             * onCreateViewHolder then throws.
             */
            fun fromValue(value: Int): BrandLinkItemType? {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return null
            }
        }
    }

    open class ItemViewHolder(private val view: View, private val clickListener: OnBrandLinkItemClickListener?) : RecyclerView.ViewHolder(view) {
        /**
         * The lookups run on first access during bind, not at construction, and they give null if
         * the inflated layout lacks the id.
         */
        private val brandNameView: TextView? by lazy { findBrandName(this)  }
        private  val brandIconView: ImageView? by lazy { findBrandIcon(this) }

        /**
         * A null item sets the name to null and shows the fallback logo.
         */
        open fun bind(item: NewBrandItemAdapter.BrandLinkItem?) {

            brandNameView?.text = item?.brandName
            (brandNameView)?.requestLayout()

            // The icon's own layout params become the requested load size, so WRAP_CONTENT (-2) is
            // passed as is. The size falls back to MATCH_PARENT (-1) only when the view or its
            // params are missing.
            val imageWidth = brandIconView?.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            val imageHeight = brandIconView?.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
            // For a null item the safe call yields null, isNullOrEmpty is true, and the fallback
            // drawable is used.
            if (!item?.brandIconUrl.isNullOrEmpty()) {
                ImageLoader.newRequester().load(item?.brandIconUrl).size(imageWidth, imageHeight).fitCenter().into(brandIconView)
            } else {
                brandIconView?.setImageResource(com.telvilia.mobile.commonui.R.drawable.img_brand_logo_fallback)
            }

            // This is re-attached on every bind. The position is read when the click happens, not
            // when the holder is bound.
            ClickHookDispatcher.setOnClickListener(getView()) { onItemClicked(this) }
        }

        open fun getView(): View {
            return view
        }

        open fun getClickListener(): OnBrandLinkItemClickListener? {
            return clickListener
        }

        private fun onItemClicked(holder: ItemViewHolder) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer tied
            // to an adapter item.
            holder.getClickListener()?.onBrandLinkItemClick(holder.getView(), holder.adapterPosition)
        }

        companion object {
            /**
             * The lookups take the holder explicitly because the lazy delegates call them with
             * this.
             */
            private fun findBrandName(holder: ItemViewHolder): TextView? {
                return holder.getView().findViewById(R.id.text_brand_name)
            }

            private fun findBrandIcon(holder: ItemViewHolder): ImageView? {
                return holder.getView().findViewById(R.id.image_brand_icon)
            }
        }
    }

    class SingleItemViewHolder(private val view: View, private val listener: OnBrandLinkItemClickListener?) : ItemViewHolder(view, listener) {
        private val productImage: ImageView? by lazy { findProductImage(this) }
        /**
         * The base bind runs first, so the name, icon and click hook are set before the product
         * image loads.
         */
        override fun bind(item: BrandLinkItem?) {
            super.bind(item)

            // The nullable type check also matches a null item, which then loads a null URL.
            if (item is BrandLinkItem.BrandLinkSingleItem?) {
                ImageLoader.newRequester().load(item?.productImageUrl).centerCrop().into(productImage)
            }
        }

        override fun getClickListener(): OnBrandLinkItemClickListener? {
            return listener
        }

        override fun getView(): View {
            return view
        }

        companion object {
            private fun findProductImage(holder: SingleItemViewHolder): ImageView? {
                return holder.getView().findViewById(R.id.image_product)
            }
        }
    }

    class TripleItemViewHolder(private val view: View, private val listener: OnBrandLinkItemClickListener?) : ItemViewHolder(view, listener) {
        private val firstProductImage: ImageView? by lazy { findFirstProductImage(this) }
        private val secondProductImage: ImageView? by lazy { findSecondProductImage(this) }
        private val thirdProductImage: ImageView? by lazy { findThirdProductImage(this) }

        override fun bind(item: BrandLinkItem?) {
            super.bind(item)

            if (item is BrandLinkItem.BrandLinkTripleItem?) {
                // Order fixes the mapping: main URL to the first view, pair.first to the second
                // and pair.second to the third.
                val imagePairArray = listOf(
                    Pair(item?.mainProductImageUrl, firstProductImage),
                    Pair(item?.subProductImageUrl?.first, secondProductImage),
                    Pair(item?.subProductImageUrl?.second, thirdProductImage)
                )

                // No size is requested here, unlike the brand icon; each image is only
                // center-cropped.
                imagePairArray.forEach { productImagePair ->
                    ImageLoader.newRequester().load(productImagePair.first).centerCrop()
                        .into(productImagePair.second)
                }
            }
        }

        override fun getClickListener(): OnBrandLinkItemClickListener? {
            return listener
        }

        override fun getView(): View {
            return view
        }

        companion object {
            private fun findFirstProductImage(holder: TripleItemViewHolder): ImageView? {
                return holder.getView().findViewById(R.id.image_product_first)
            }

            private fun findSecondProductImage(holder: TripleItemViewHolder): ImageView? {
                return holder.getView().findViewById(R.id.image_product_second)
            }

            private fun findThirdProductImage(holder: TripleItemViewHolder): ImageView? {
                return holder.getView().findViewById(R.id.image_product_third)
            }
        }
    }

    fun setItemClickListener(listener: OnBrandLinkItemClickListener?) {
        itemClickListener = listener
    }

    fun setItems(items: List<BrandLinkItem>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * type is non-null, so -1 appears only when the list itself is null.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.type?.value ?: -1
    }

    /**
     * Any view type other than 0 or 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewBrandItemAdapter.ItemViewHolder {
        return when (BrandLinkItemType.fromValue(viewType)) {
            BrandLinkItemType.SINGLE_IMAGE -> {
                SingleItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_new_brand_single_item, parent, false), itemClickListener)
            }
            BrandLinkItemType.TRIPLE_IMAGE -> {
                TripleItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_new_brand_triple_item, parent, false), itemClickListener)
            }
            else -> throw InvalidParameterException("Invalid view type on create view holder.")
        }
    }

    /**
     * The casts rely on getItemViewType and this method reading the same item.type for the
     * position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        items?.get(position)?.let { item ->
            when (item.type) {
                BrandLinkItemType.SINGLE_IMAGE -> (viewHolder as SingleItemViewHolder).bind(item)
                BrandLinkItemType.TRIPLE_IMAGE -> (viewHolder as TripleItemViewHolder).bind(item)
            }
        }
    }
}
