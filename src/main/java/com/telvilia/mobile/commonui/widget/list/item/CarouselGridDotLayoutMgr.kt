/*
 * Fills one page of a four-slot carousel grid with products. The page index picks a window of up
 * to four entities. Each entity is drawn into the slot with the same index and gets a click
 * handler that opens the product through the global dispatcher and then logs the click. All of the
 * inherited per-item hooks are empty, so every piece of display work happens in setItemData.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.widget.review.RatingStarView
import com.telvilia.mobile.commonui.R

class CarouselGridDotLayoutMgr : RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager(), CarouselGridLayoutInterface {
    private val globalDispatcherLazy: ModuleLazy<GlobalDispatcher> = ModuleLazy(CommonModule.GLOBAL_DISPATCHER)
    // each page shows up to four items
    private val realEntitiesFunction: ((entityList: List<ListItemEntity>, position: Int) -> List<ListItemEntity>) = { entityList: List<ListItemEntity>, position: Int ->
        val filterFrom: Int = (4 * position)
        val filterTo: Int = (filterFrom + 4)

        when {
            // Example: page 2 of a 10-entity list gives filterFrom 8 and filterTo 12, which
            // exceeds 10, so only entities 8 and 9 are returned. A start equal to the size yields
            // an empty list, and a start past the size throws.
            filterTo <= entityList.size -> { entityList.subList(filterFrom, filterTo) }
            else -> { entityList.subList(filterFrom, entityList.size) }
        }
    }

    /**
     * These inherited per-item hooks do nothing here; binding is done in setItemData.
     */
    override fun prepareItemData(displayItemData: DisplayItemData, holder: ItemViewHolder, position: Int) {}

    override fun bindItemData(displayItemData: DisplayItemData, holder: ItemViewHolder, position: Int) {}

    override fun bindItem(holder: ItemViewHolder, position: Int) {}

    override fun bindItemState(holder: ItemViewHolder, displayItemData: DisplayItemData, isItemDataChanged: Boolean, itemListSize: Int) {}

    override fun setItemData(holder: CarouselGridHolder, entities: List<ListItemEntity>, itemEntityPosition: Int) {
        val itemLayoutList: List<ConstraintLayout> = listOf<ConstraintLayout>(holder.firstItemView, holder.secondItemView,
                holder.thirdItemView, holder.fourthItemView)

        // All four slots are hidden first so that a short last page, or a reused holder, does not
        // keep showing items from an earlier bind.
        itemLayoutList.forEach { it.visibility = View.GONE }

        this.realEntitiesFunction.invoke(entities, itemEntityPosition).forEachIndexed { index, listItemEntity ->
            val displayItemData: DisplayItemData = DisplayItemData(listItemEntity)
            // index stays between 0 and 3, because the window never holds more than four entities.
            val itemContainer: ConstraintLayout = itemLayoutList[index]
            val productImageView: ImageView = itemContainer.findViewById(R.id.product_img)
            val ratingStarView: RatingStarView = itemContainer.findViewById(R.id.review_rating_view)
            val titleTextView: TextView = itemContainer.findViewById(R.id.title_text)
            val badgeImageView: ImageView = itemContainer.findViewById(R.id.default_wow_badge)
            val discountRateTextView: TextView = itemContainer.findViewById(R.id.discount_rate)

            displayItemData.displayImage(productImageView)
            displayItemData.displayReviewInfo(ratingStarView)
            displayItemData.displayTitle(titleTextView)
            displayItemData.displayBadge(badgeImageView)
            displayItemData.displayBtmBadge(discountRateTextView)

            // Only slots that receive an entity become visible again; the rest stay hidden from
            // the reset above.
            itemContainer.visibility = View.VISIBLE

            // The listener captures this entity and its DisplayItemData, and it is replaced the
            // next time the slot is bound.
            itemContainer.setOnClickListener { view: View ->
                this@CarouselGridDotLayoutMgr.globalDispatcherLazy.goToSDP(view, displayItemData.logging.sourceType, listItemEntity)

                // The click is logged after navigation to the product has been requested.
                displayItemData.logClick()
            }
        }
    }
}
