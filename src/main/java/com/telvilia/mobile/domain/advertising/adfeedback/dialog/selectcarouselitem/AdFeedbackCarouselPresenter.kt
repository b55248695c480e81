/*
 * Keeps the feedback dialog's state and turns the user's choice into a log event: updateModel
 * copies data in, populateView fills the view, and submit writes scores, comments, keyword and
 * checked product ids into the submit button's first click schema, sends it and dismisses the
 * view.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.selectcarouselitem

import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class AdFeedbackCarouselPresenter : MvpBasePresenterModel<AdFeedbackCarouselView, AdFeedbackCarouselModel>() {
    override fun createModel() = AdFeedbackCarouselModel()

    /**
     * A null product list adds no rows, but the score description is still set.
     */
    fun populateView() {
        model().productList?.forEach { view().addProduct(it) }
        view().setScoreDescription(model().scoreDescription)
    }

    /**
     * Copies fields into the existing model; must run before populateView for products to show.
     */
    fun updateModel(data: AdFeedbackCarouselModel) {
        model().apply {
            relevancyScore = data.relevancyScore
            scoreDescription = data.scoreDescription
            helpfulScore = data.helpfulScore
            directFeedback = data.directFeedback
            sponsoredProperties = data.sponsoredProperties
            searchKeyword = data.searchKeyword
            surveyInfoModuleEntity = data.surveyInfoModuleEntity
            productList = data.productList
        }
    }

    fun submit() {
        // Without submit logging or a first click schema, nothing is sent and the view stays open.
        val logData = model().surveyInfoModuleEntity?.submitButtonVO?.logging ?: return
        val clickEvent = logData.loggingBypass?.clickSchemas?.getOrNull(0) ?: return

        clickEvent.mandatory["helpfulScore"] = model().helpfulScore
        clickEvent.mandatory["relevancyScore"] = model().relevancyScore
        val tiedImpressionEventId = model().sponsoredProperties?.logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.get("tiedImpressionEventId") as? String
        // A String id from the sponsored click schema is copied; otherwise any id already in the
        // extra map is removed.
        if (tiedImpressionEventId != null) {
            clickEvent.extra["tiedImpressionEventId"] = tiedImpressionEventId
        } else {
            clickEvent.extra.remove("tiedImpressionEventId")
        }
        clickEvent.extra["comments"] = model().directFeedback
        clickEvent.extra["keyword"] = model().searchKeyword ?: ""
        // Checked rows 0 and 2 with product ids 11 and 33 give "11,33"; none checked gives "".
        collectCheckedItems().let { selectedItems ->
            clickEvent.extra["feedbackProductId"] = selectedItems.joinToString(",") { it.productId }
            clickEvent.extra["feedbackVendorItemId"] = selectedItems.joinToString(",") { it.vendorItemId }
        }
        logData.let(ComponentLogFacade::sendLog)
        view().dismiss()
    }

    private fun collectCheckedItems(): List<AdFeedbackCarouselItemVO> = mutableListOf<AdFeedbackCarouselItemVO>().also { result ->
        view().getCarouselItems().forEachIndexed { index, item ->
            if (item.checkboxState) {
                // Rows are matched to products by index, so a checked row beyond the product list
                // is skipped.
                model().productList?.getOrNull(index)?.also { result.add(it) }
            }
        }
    }
}
