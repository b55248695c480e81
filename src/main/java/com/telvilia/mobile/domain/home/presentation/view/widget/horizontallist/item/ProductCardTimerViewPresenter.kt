/*
 * Presents a promotion countdown on a product card. bindItem must run first, because otherwise the
 * shared default item, with no entity, is used. Each updateCountDown call derives the remaining
 * time from the current time and createTime. On expiry it shows 0, marks the product sold out and
 * may set the bottom button. applyTabLogging copies a tab name into the entity's first click
 * schema.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class ProductCardTimerViewPresenter: MvpBasePresenterModel<ProductCardTimerView, ProductCardTimerModelItem>() {
    companion object {
        private val emptyEntity :CommonListEntity? = null

        /**
         * The cast of the always-null emptyEntity gives null, so this default has no entity and
         * createTime 0.
         */
        private val defaultModelItem = ProductCardTimerModelItem(DisplayItemData(emptyEntity as? ProductBaseEntity))

    }
    override fun getDefaultModelItem(): ProductCardTimerModelItem {
        return defaultModelItem
    }
    fun bindItem(displayItemData: DisplayItemData, entity: CommonListEntity?) {
        modelItem = ProductCardTimerModelItem(displayItemData, entity)
    }

    fun updateCountDown(currentTime: Long) {
        // time elapsed since the item was created
        val countDown = currentTime - modelItem.createTime
        modelItem.displayItemData.promotionTimer?.let {
            // Static timerText overrides the ticker entirely.
            if (it.timerText.isNotEmpty()) {
                view().showStatusText(it.timerText)
                view().hideTicker()
            } else {
                view().hideStatusText()
                val countDownMillis = it.countDownMillis
                if(countDownMillis != null) {
                    val millis = countDownMillis.toLong()
                    // Equality still takes this branch and shows 0 left. For example, createTime
                    // 0, currentTime 5000 and millis 5000 give updateTerm 0.
                    if(countDown <= millis) {
                        val updateTerm = millis - countDown
                        view().setTimerText(PromotionTimerViewState(updateTerm, it.countDownColorRule))
                    } else {
                        view().setTimerText(PromotionTimerViewState(0, it.countDownColorRule))
                        // Expiry reruns this and updateBottomButton on each later tick.
                        modelItem.setProductSoldOut(true)
                        updateBottomButton()
                    }
                } else {
                    view().hideTicker()
                }
            }
        } ?: run {
            view().hideTicker()
            view().hideStatusText()
        }
    }
    private fun updateBottomButton() {
        modelItem.displayItemData.linkUrl?.run {
            (modelItem.entity as? ProductVitaminEntity)?.product?.let {
                // The button is skipped once the product's bottom button is already selected.
                if(!it.isBottomButtonSelected) {
                    view().setBottomButton(modelItem.displayItemData.linkUrl)
                }
            }
        }

    }

    fun applyTabLogging(labelVO: LabelVO?) {
        labelVO?: return
        (modelItem.entity as? ProductVitaminEntity)?.let { vo->
            val tabName = labelVO.logging?.loggingBypass?.clickSchemas?.let {
                // Only the first schema is read. A missing list, an empty list or no tabName key
                // yields "all".
                if (it.isNotEmpty()) {
                    it[0].mandatory["tabName"]
                } else {
                    null
                }
            } ?: "all"

            val linkSchemas = vo.loggingVO?.loggingBypass?.clickSchemas

            linkSchemas?.let { schemas ->
                if (schemas.isNotEmpty()) {
                    // Only tabName is written; unlike the rank-aware variant, no itemRank is set.
                    schemas[0].extra["tabName"] = tabName
                }
            }
        }
    }
}
