/*
 * On each VI_UPDATED bus action, rebinds the reviews view from the shared SdpModel. It passes the
 * product's reviews info (null when there is no product), the header AB flag and the updated
 * item's sold-out state. It then sets padding from whether the above-the-fold review should show.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.ReviewsViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor

class ReviewsPresenter(instanceId: Int) : SdpPresenter<ReviewsViewInterface, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
        subscribeAction(
            Action.VI_UPDATED,
            object : ActionProcessor<SdpVendorItemVO>() {
                override fun process(vendorItemVO: SdpVendorItemVO) {
                    view().bindReviews(
                        model().productVO ?.reviewsInfo,
                        model().pageConfig.abFlags.isShowReviewsViewHeader,
                        vendorItemVO.isSoldOut
                    )
                    // Padding is set after binding, on every update, from the model's review state
                    // rather than from the posted vendor item.
                    view().setPadding(model().reviewState.isAtfReviewShouldShow)
                }
            }
        )
    }
}
