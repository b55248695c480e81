/*
 * Shows a row of up to two products from a MixedProductGroupEntity in a left and a right cell, and
 * routes taps on either cell to a listener and a navigator. bind hides the whole row for a null
 * entity; for a group it fills the cells in order, hides unused cells, and flags the shown items
 * for a review area when either product has review data. setupClickListeners gives both cells the
 * same listener, navigator and row position. Each tap turns the row position and cell index into a
 * grid index, then hands the tapped product and a view to the listener and then to the navigator.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.VfpEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.domain.seller.databinding.ItemSellerDoubleGridLayoutBinding
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list.SellerViewInnerItemListener
import com.telvilia.mobile.foundation.util.CollectionUtil

class SellerDoubleGridView : ConstraintLayout {

    private val binding: ItemSellerDoubleGridLayoutBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )

    init {
        // Attaching to this adds the inflated layout as this view's child, so leftDeal and
        // rightDeal exist before any bind or click setup.
        binding = ItemSellerDoubleGridLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Answers true only for groups of one or two products: one product decides alone, while two
     * need either one to have review data. An empty group, or one of three or more, yields false.
     * The cast throws for any entity that is not a MixedProductGroupEntity.
     */
    private fun isReviewableGroup(entity: CommonListEntity): Boolean {
        val productEntities =
            (entity as MixedProductGroupEntity).productEntities

        val size = CollectionUtil.size(productEntities)
        if (size == 1) {
            return isReviewableEntity(productEntities[0])
        } else if (CollectionUtil.size(productEntities) == 2) {
            val first = productEntities[0]
            val second = productEntities[1]
            return isReviewableEntity(first) || isReviewableEntity(second)
        }
        return false
    }

    /**
     * A ProductVitaminEntity counts when its DisplayItemData message has non-blank text, and a
     * VfpEntity counts when its ratingCount is non-zero. Every other type counts as having no
     * review data.
     */
    private fun isReviewableEntity(entity: CommonListEntity): Boolean {
        if (entity is ProductVitaminEntity) {
            val message = DisplayItemData(entity as ProductBaseEntity).message

            return message != null && !message.isBlank()
        } else if (entity is VfpEntity) {
            return entity.ratingCount != 0
        }

        return false
    }

    /**
     * The loop index becomes the cell index (0 left, 1 right) captured by each click lambda,
     * together with entity and position as given. The lambdas keep those values, so this must be
     * called again whenever the row is rebound to another entity or position.
     */
    fun setupClickListeners(
        listener: SellerViewInnerItemListener?,
        entity: ListItemEntity?,
        position: Int,
        lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>?
    ) {
        val itemViews = arrayOf(binding.leftDeal, binding.rightDeal)

        for (index in 0..1) {
            itemViews[index].viewInnerItemClickListener = listener
            itemViews[index].lazyListItemEntityNavigator = lazyListItemEntityNavigator
            ClickHookDispatcher.setOnClickListener(itemViews[index]) { view ->
                onDealClick(view, entity, listener, index, position, lazyListItemEntityNavigator)
            }
        }
    }

    private fun onDealClick(
        view: View?,
        entity: ListItemEntity?,
        listener: SellerViewInnerItemListener?,
        index: Int,
        position: Int,
        lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>?
    ) {
        var clickedView = view

        if (entity is MixedProductGroupEntity && listener != null) {
            // 행 위치와 좌우 위치로 그리드 내 순번 계산
            var itemPosition = position * 2
            // Example: row 3 gives 6 for the left cell and 3 * 2 + 1 = 7 for the right cell.
            if (index != 0) {
                itemPosition++
            }
            // The grid index is stored as the tag before any swap to the image view, so it lands
            // on the tapped cell itself.
            clickedView?.tag = itemPosition

            // getOrNull yields null when the group has fewer products than the tapped index, and a
            // null fails the ListItemEntity check, so an empty cell triggers no listener call.
            val innerItemEntity = entity.productEntities!!.getOrNull(index)
            if (innerItemEntity is ListItemEntity) {
                // 그리드 아이템 뷰는 상품 이미지 뷰를 클릭 뷰로 전달
                if (clickedView is SellerGridItemView) {
                    clickedView = clickedView.holderItem.itemImage
                }
                listener.onInnerItemClick(innerItemEntity, clickedView)
            }
        }

        // Runs independently of the listener block, so with both present the listener is called
        // first and the navigator's landing second, both with the image view. By then clickedView
        // may already be the image, which makes the second swap a no-op.
        if (entity is MixedProductGroupEntity && lazyListItemEntityNavigator != null && clickedView != null) {
            val innerItemEntity = entity.productEntities.getOrNull(index)
            if (clickedView is SellerGridItemView) {
                clickedView = clickedView.holderItem.itemImage
            }
            if (innerItemEntity is ListItemEntity) {
                lazyListItemEntityNavigator.value?.landing(innerItemEntity, clickedView)
            }
        }
    }

      /**
       * Sets the flag on the passed item only. bindProductViews calls it for each shown cell, so
       * with two products both carry the flag when either has review data.
       */
      private fun markProductReview(
          entity: MixedProductGroupEntity,
          innerItemEntity: CommonListEntity) {
          // 그룹 내 상품 중 하나라도 리뷰 정보가 있으면 리뷰 영역 표시
          if (isReviewableGroup(entity)) {
              if (innerItemEntity is ProductVitaminEntity) {
                  (innerItemEntity as ProductVitaminEntity).setItemProductReview(true)
              } else if (innerItemEntity is VfpEntity) {
                  (innerItemEntity as VfpEntity).setItemProductReview(true)
              }
          }
      }

    private fun bindProductViews(entity: MixedProductGroupEntity,
                                 mode: ViewMode?) {
        val itemViews = arrayOf(binding.leftDeal, binding.rightDeal)

        // Example: a group of one product shows it in the left cell and makes the right cell
        // INVISIBLE rather than GONE, so the right cell still occupies its space.
        for (position in 0..1) {
            val itemView = itemViews[position]
            val size = CollectionUtil.size(entity.productEntities)

            if (size >= position + 1) {
                val innerItemEntity = entity.productEntities[position]

                itemView.visibility = VISIBLE
                // The review flag is set before bindEntity, so the cell already carries it while
                // binding.
                markProductReview(entity, innerItemEntity)
                // A null mode falls back to ViewMode.NORMAL.
                itemView.bindEntity(entity.productEntities[position], mode ?: ViewMode.NORMAL)
            } else {
                itemView.visibility = INVISIBLE
            }
        }
    }

    fun bind(entity: ListItemEntity?,
             mode: ViewMode?) {
        // A null entity makes the row not visible and returns before touching the cells. A
        // non-null entity that is not a group shows the row but leaves both cells as previously
        // bound.
        val visible = entity != null
        WidgetUtil.setVisibleOrGone(this, visible)

        if (!visible) {
            return
        }

        if (entity is MixedProductGroupEntity) {
            bindProductViews(entity, mode)
        }
    }

    companion object
}
