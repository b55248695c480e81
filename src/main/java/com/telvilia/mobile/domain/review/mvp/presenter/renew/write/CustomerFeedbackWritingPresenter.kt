/*
 * Presents a feedback-writing screen from the argument data the presenter is constructed with.
 * Attaching a view sets the template's title and binds the template. logSatisfactionOpinion turns
 * the template and product fields into a satisfaction-opinion event and sends it through
 * FluentLogger.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.write

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.review.mvp.model.ArgumentTemplateData
import com.telvilia.mobile.domain.review.mvp.model.renew.write.CustomerFeedbackWritingModel
import com.telvilia.mobile.domain.review.mvp.view.renew.write.CustomerFeedbackWritingView
import com.telvilia.mobile.domain.review.schema.ReviewWriteRenewalSellerSatisfactionOpinionInputPage
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class CustomerFeedbackWritingPresenter(val data: ArgumentTemplateData) : MvpBasePresenterModel<CustomerFeedbackWritingView, CustomerFeedbackWritingModel>() {

    override fun createModel(): CustomerFeedbackWritingModel {
        return CustomerFeedbackWritingModel()
    }

    override fun attachView(view: CustomerFeedbackWritingView) {
        super.attachView(view)

        // Without a template, no title is set and nothing is bound.
        data.template?.let {
            this.view.run {
                setTitle(it.title)
                bindTemplate(it)
            }
        }
    }

    fun logSatisfactionOpinion() {
        // Null when there is no template, and the builder then receives an empty thumb type.
        val thumbType: String? = data.template?.let {
            if (it.isPositive) "UP" else "DOWN"
        }

        // Missing fields fall back to an empty string or 0, so an event is still built and sent
        // when the template or product is absent.
        val inputPage = ReviewWriteRenewalSellerSatisfactionOpinionInputPage.newBuilder()
                .setServiceType(data.template?.serviceType ?: "")
                .setVendorId(data.product?.writeInfo?.vendorId ?: "")
                .setProductId(data.product?.productId ?: 0)
                .setItemId(data.product?.itemId ?: 0)
                .setVendorItemId(data.product?.vendorItemId ?: 0)
                .setThumbType(thumbType ?: "")
                .build()

        FluentLogger.getInstance()
                .withData(inputPage)
                .send()
    }
}
