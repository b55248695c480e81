/*
 * Presents a product's handle-bar info in a bottom sheet and routes its clicks. bind must run
 * before onStart, because it stores the entity and derives handleBarInfoVO from the entity's
 * display item into the shared model, which onStart then renders and logs as an impression. A
 * click on the bottom button, the sales price description or the item either opens a link through
 * the view or passes the stored entity to the listener set by setClickListener. The button and
 * description clicks also send their own click log.
 */
package com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.HandleBarInfoVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class ProductBottomSheetDialogPresenter : MvpBasePresenterModel<ProductBottomSheetDialogInterface, ProductBottomSheetDialogModel>() {
    private var clickListener: ((View, ProductVitaminEntity) -> Unit)? = null

    private fun logClick(logging: LoggingVO?) {
        ComponentLogFacade.sendClickLog(logging)
    }

    private fun logImpression(logging: LoggingVO?) {
        ComponentLogFacade.sendImpressionLog(logging)
    }

    fun onStart() {
        renderHandleBarInfo()
        logImpression(model.handleBarInfoVO?.logging)
    }

    /**
     * Opens the bottom button's request URI when it has a non-empty one; otherwise the stored
     * entity goes to the click listener. The click log is sent in both cases, even when neither
     * action happens.
     */
    fun onBottomButtonClick(view: View) {
        val link = model.handleBarInfoVO?.bottomButton?.requestUri
        if (link.isNullOrEmpty()) {
            model.entity?.let {
                this.clickListener?.invoke(view, it)
            }
        } else {
            this.view().openUrl(link)
        }
        logClick(model.handleBarInfoVO?.bottomButton?.logging)
    }

    fun onSalesPriceDescriptionClick() {
        model.handleBarInfoVO?.salesPriceDescription?.link?.let {
            view().openUrl(it)
        }
        logClick(model.handleBarInfoVO?.salesPriceDescription?.logging)
    }

    override fun createModel(): ProductBottomSheetDialogModel {
        return ProductBottomSheetDialogModel()
    }

    /**
     * Uses the dismiss type's code as an index into the click schemas; getOrNull skips logging
     * when the list is absent or shorter than that index.
     */
    fun logDismissClick(clickArea: ProductBottomSheetDialog.DismissType) {
        model.handleBarInfoVO?.logging?.clickSchemas?.getOrNull(clickArea.code)?.let {
            FluentLogger.get()
                .event(it)
                .send()
        }
    }

    fun onItemClick(view: View){
        model.entity?.let {
            this.clickListener?.invoke(view, it)
        }
    }

    fun bind(entity: ProductVitaminEntity) {
        model.entity = entity
        model.handleBarInfoVO = DisplayItemData(entity.displayItem).handleBarInfo
    }

    fun setClickListener(listener: (View, ProductVitaminEntity) -> Unit) {
        this.clickListener = listener
    }

    protected fun renderHandleBarInfo() {
        val handleBarInfo: HandleBarInfoVO? = model.handleBarInfoVO
        if (handleBarInfo != null) {
            view().showHandleBarInfo(handleBarInfo)
        }
    }
}
