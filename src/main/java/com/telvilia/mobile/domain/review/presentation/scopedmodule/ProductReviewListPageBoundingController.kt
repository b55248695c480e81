/*
 * Runs when a row of the product review list is bound to its view. Ad template rows trigger an ad
 * load on the view model, and every row's view is registered with the ad logger.
 */
package com.telvilia.mobile.domain.review.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewListPageViewModel
import java.util.Optional

/**
 * 상품평 리스트 페이지 바인딩 컨트롤러
 */
class ProductReviewListPageBoundingController(
        private val viewModel: ProductReviewListPageViewModel,
        private val adUELogger: AdUELogger
) : BoundController {
    /**
     * If the entity is not a DynamicTemplateEntity, or its adRequest is null, the Optional ends up
     * empty and loadAdvertisement is not called.
     */
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        // 광고 템플릿이면 광고 요청 전달
        Optional.ofNullable(entity as? DynamicTemplateEntity)
                .map { item -> item.adRequest }
                .ifPresent(viewModel::loadAdvertisement)
        // This runs for every bound row, including non-ad rows and a null entity, after any ad
        // load has been requested.
        adUELogger.registerView(srcView, entity)
    }
}
