/*
 * Turns a list of CarouselItem into one of four custom views, chosen by each item's type, sizes
 * each view from the item's style, and rounds only the outer corners of the whole strip. setItems
 * should run first: it stores the list, works out the default size and corner radius in pixels
 * from the given context, and rebinds everything. getItemViewType returns the type's ordinal, and
 * onCreateViewHolder turns that ordinal back into the enum to build the matching view.
 * onBindViewHolder casts the item to the subclass that matches the holder, and each holder sets
 * its corners through applyCornerRadius before passing its data to the view.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.model

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.mlp.entity.local.AdditionalImageCarouselItem
import com.telvilia.mobile.domain.mlp.entity.local.CarouselItem
import com.telvilia.mobile.domain.mlp.entity.local.CarouselItemType
import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselAdditionalImageVO
import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselMainImageVO
import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselRecommendSetVO
import com.telvilia.mobile.domain.mlp.entity.local.MainImageCarouselItem
import com.telvilia.mobile.domain.mlp.entity.local.RecommendSetCarouselItem
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item.MlpCarouselImageItem
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item.MlpCarouselLoadingItem
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item.MlpCarouselMainImageItem
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item.MlpCarouselRecommendSetItem
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item.SelectiveRoundCornerFrameLayout
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget.MlpGenericCarouselViewAdapter
import com.telvilia.mobile.foundation.util.view.toPixels

/**
 * 상품 이미지 캐러셀 어댑터
 *
 * 대표 이미지, 보조 이미지, 추천 조합 상품, 로딩(비동기 추가 로딩)
 * CarouselItem 타입을 지원하는 RecyclerView 어댑터입니다.
 */
class MlpProductThumbnailCarouselAdapter : MlpGenericCarouselViewAdapter() {

    /**
     * setItems replaces the whole list at once with no diffing, so every position is rebound after
     * a change.
     */
    private var items: List<CarouselItem> = emptyList()
    private var context: Context? = null
    /**
     * Stays zero until setItems runs, and onCreateViewHolder then falls back to a 250 size
     * computed from the parent's context.
     */
    private var defaultWidth: Int = 0
    private var defaultHeight: Int = 0
    /**
     * Stays zero until setItems runs, and onBindViewHolder then works out the 8 radius itself.
     */
    private var cornerRadius: Float = 0f

    override fun setItems(items: List<CarouselItem>, context: Context) {
        this.items = items
        this.context = context
        this.cornerRadius = 8.toPixels(context).toFloat()
        this.defaultWidth = 250.toPixels(context)
        this.defaultHeight = 250.toPixels(context)
        // A full rebind is needed because isFirst and isLast depend on the list length, so adding
        // or removing items changes which views get rounded corners.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder reverses it through
     * CarouselItemType.entries[viewType].
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // This square size is only the starting point, because onBindViewHolder replaces the
        // layout params with per-item values.
        val size = if (defaultWidth > 0) defaultWidth else 250.toPixels(context)
        val layoutParams = ViewGroup.LayoutParams(size, size)

        // The when covers all four entries, so a new CarouselItemType fails to compile until it
        // gets a branch here.
        return when (CarouselItemType.entries[viewType]) {
            CarouselItemType.MAIN_IMAGE -> {
                val view = MlpCarouselMainImageItem(context).apply {
                    setLayoutParams(layoutParams)
                }
                MainImageViewHolder(view)
            }

            CarouselItemType.ADDITIONAL_IMAGE -> {
                val view = MlpCarouselImageItem(context).apply {
                    setLayoutParams(layoutParams)
                }
                AdditionalImageViewHolder(view)
            }

            CarouselItemType.RECOMMEND_SET -> {
                val view = MlpCarouselRecommendSetItem(context).apply {
                    setLayoutParams(layoutParams)
                }
                RecommendSetViewHolder(view)
            }

            CarouselItemType.LOADING -> {
                val view = MlpCarouselLoadingItem(context).apply {
                    setLayoutParams(layoutParams)
                }
                LoadingViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val isFirst = position == 0
        // With a single item, both flags are true, so that one view gets all four corners rounded.
        val isLast = position == items.size - 1
        val context = holder.itemView.context

        val style = item.style
        val defaultSize = 250.toPixels(context)
        // For example, a style width of 120 gives 120.toPixels(context), while a width of 0, a
        // negative width or a null style gives the 250 default.
        val width = style?.let { if (it.width > 0) it.width.toPixels(context) else defaultSize } ?: defaultSize
        val height = style?.let { if (it.height > 0) it.height.toPixels(context) else defaultSize } ?: defaultSize
        // These params replace the ones set in onCreateViewHolder, so a recycled view always takes
        // the size of its current item.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(width, height)

        val effectiveCornerRadius = if (cornerRadius > 0) cornerRadius else 8.toPixels(context).toFloat()

        when (holder) {
            is MainImageViewHolder -> {
                // The cast relies on the item's type matching its class: an item whose type is
                // MAIN_IMAGE but which is not a MainImageCarouselItem throws ClassCastException.
                val mainImageItem = item as MainImageCarouselItem
                holder.bind(mainImageItem.data, isFirst, isLast, effectiveCornerRadius)
            }
            is AdditionalImageViewHolder -> {
                val imageItem = item as AdditionalImageCarouselItem
                holder.bind(imageItem.additionalImage, isFirst, isLast, effectiveCornerRadius)
            }
            is RecommendSetViewHolder -> {
                val setItem = item as RecommendSetCarouselItem
                holder.bind(setItem.data, isFirst, isLast, effectiveCornerRadius)
            }
            is LoadingViewHolder -> {
                // The loading view carries no data, so only its corners are set.
                holder.bind(isFirst, isLast, effectiveCornerRadius)
            }
        }
    }

    /**
     * 보조 이미지 ViewHolder
     */
    class AdditionalImageViewHolder(
        private val imageItem: MlpCarouselImageItem
    ) : RecyclerView.ViewHolder(imageItem) {
        fun bind(data: ImageCarouselAdditionalImageVO, isFirst: Boolean, isLast: Boolean, cornerRadius: Float) {
            // Corners are set on every bind because a recycled view may still carry the corners
            // from its previous position.
            applyCornerRadius(imageItem, isFirst, isLast, cornerRadius)
            imageItem.bind(data)
        }
    }

    /**
     * 대표 이미지 ViewHolder
     */
    class MainImageViewHolder(
        private val mainImageItem: MlpCarouselMainImageItem
    ) : RecyclerView.ViewHolder(mainImageItem) {
        fun bind(data: ImageCarouselMainImageVO, isFirst: Boolean, isLast: Boolean, cornerRadius: Float) {
            applyCornerRadius(mainImageItem, isFirst, isLast, cornerRadius)
            mainImageItem.bind(data)
        }
    }

    /**
     * 추천 조합 상품 ViewHolder
     */
    class RecommendSetViewHolder(
        private val recommendSetItem: MlpCarouselRecommendSetItem
    ) : RecyclerView.ViewHolder(recommendSetItem) {
        fun bind(data: ImageCarouselRecommendSetVO, isFirst: Boolean, isLast: Boolean, cornerRadius: Float) {
            applyCornerRadius(recommendSetItem, isFirst, isLast, cornerRadius)
            recommendSetItem.bind(data)
        }
    }

    /**
     * 로딩 ViewHolder
     */
    class LoadingViewHolder(
        private val loadingItem: MlpCarouselLoadingItem
    ) : RecyclerView.ViewHolder(loadingItem) {
        fun bind(isFirst: Boolean, isLast: Boolean, cornerRadius: Float) {
            applyCornerRadius(loadingItem, isFirst, isLast, cornerRadius)
        }
    }

    companion object {
        /**
         * All four item views are passed in here, so each one is a
         * SelectiveRoundCornerFrameLayout.
         */
        private fun applyCornerRadius(
            layout: SelectiveRoundCornerFrameLayout,
            isFirst: Boolean,
            isLast: Boolean,
            cornerRadius: Float
        ) {
            // The both-true case must be checked first. With three items, position 0 gets its left
            // corners, position 1 is cleared, and position 2 gets its right corners. The clear in
            // the last branch removes corners left over on a recycled view.
            when {
                isFirst && isLast -> layout.setCornerRadius(cornerRadius)
                isFirst -> layout.setLeftCornerRadius(cornerRadius)
                isLast -> layout.setRightCornerRadius(cornerRadius)
                else -> layout.clearCornerRadius()
            }
        }
    }
}
