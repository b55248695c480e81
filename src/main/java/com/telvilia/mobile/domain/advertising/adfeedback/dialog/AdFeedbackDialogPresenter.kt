/*
 * Drives the ad-feedback survey dialog: it fills the view from the model's survey entity, stores
 * typed comments, and on submit either shows a warning or logs the answers and closes. The log is
 * built by writing into the submit button's first click schema in place: scores and the comment
 * come from the view, and product ids and the keyword come from the model. restoreModel copies
 * saved fields back into the live model.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class AdFeedbackDialogPresenter : MvpBasePresenterModel<AdFeedbackDialogView, AdFeedbackDialogModel>() {

    override fun createModel(): AdFeedbackDialogModel = AdFeedbackDialogModel()

    fun bindSurveyInfo() {
        // Does nothing when surveyInfoModuleEntity is null; a missing button VO passes a null text
        // to the view.
        getModel().surveyInfoModuleEntity?.let { entity ->
            getView().setTitle(entity.title)
            getView().setDescription(entity.description)
            getView().setCancelButtonText(entity.cancelButtonVO?.title)
            getView().setSubmitButtonText(entity.submitButtonVO?.title)

            val surveys = entity.surveys
            getView().setSurveys(surveys)
        }
    }

    fun onSubmitClick() {
        // A null productList counts as zero. Any product, for example a size of 1, shows the
        // warning and keeps the dialog open with nothing logged.
        val size = getModel().productList?.size ?: 0
        if (size > 0) {
            getView().showCarouselWarning()
        } else {
            // If sendSubmitLog returns early because logging or its first click schema is missing,
            // no log goes out, but the dialog is still dismissed here.
            sendSubmitLog()
            getView().dismissDialog()
        }
    }

    /**
     * Copies fields into the existing model instead of replacing it; directFeedback is not among
     * the copied fields.
     */
    fun restoreModel(data: AdFeedbackDialogModel) {
        with(getModel()) {
            this.sponsoredProperties = data.sponsoredProperties
            this.surveyInfoModuleEntity = data.surveyInfoModuleEntity
            this.productId = data.productId
            this.vendorItemId = data.vendorItemId
            this.adProductId = data.adProductId
            this.adVendorItemId = data.adVendorItemId
            this.productList = data.productList
            this.searchKeyword = data.searchKeyword
        }
    }

    fun saveDirectFeedback(directFeedback: String) {
        // The comment is stored on the model and forwarded to the view, but sendSubmitLog reads
        // the comment back from the view.
        getModel().directFeedback = directFeedback
        getView().saveDirectFeedback(directFeedback)
    }

    // Fills the submit button's click log with the survey answers, sends it and closes the dialog
    private fun sendSubmitLog() {
        val entity = getModel().surveyInfoModuleEntity
        val logging = entity?.submitButtonVO?.logging ?: return
        val clickSchema = logging.loggingBypass?.clickSchemas?.getOrNull(0) ?: return
        // Writes into the entity's own maps, so these values stay on the schema after this call
        // and are overwritten on the next submit.
        clickSchema.mandatory["helpfulScore"] = getView().getHelpfulScore()
        clickSchema.mandatory["relevancyScore"] = getView().getRelevancyScore()

        // The id comes from the sponsored item's first click schema; if it is missing or not a
        // String, the key is removed so an earlier value is not resent.
        val tiedImpressionEventId = getModel().sponsoredProperties?.logging?.loggingBypass?.clickSchemas?.getOrNull(0)
                ?.mandatory?.get("tiedImpressionEventId") as? String
        if (tiedImpressionEventId != null) {
            clickSchema.mandatory["tiedImpressionEventId"] = tiedImpressionEventId
        } else {
            clickSchema.mandatory.remove("tiedImpressionEventId")
        }

        clickSchema.extra["comments"] = getView().getDirectFeedback()
        // A null keyword is sent as an empty string; the product and vendor item ids are put in as
        // they are, including null.
        clickSchema.extra["keyword"] = getModel().searchKeyword ?: ""
        clickSchema.extra["feedbackProductId"] = getModel().adProductId
        clickSchema.extra["feedbackVendorItemId"] = getModel().adVendorItemId

        clickSchema.extra["productId"] = getModel().productId
        clickSchema.extra["vendorItemId"] = getModel().vendorItemId
        ComponentLogFacade.sendLog(logging)
        getView().dismissDialog()
    }
}
