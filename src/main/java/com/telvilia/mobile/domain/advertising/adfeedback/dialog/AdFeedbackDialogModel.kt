/*
 * Mutable holder for the dialog's state: ad and product identifiers, survey data and a product
 * list taken from the launch extras, plus the two answers and the free text. Every field has a
 * default, so the fragment can build it from the launch fields alone. firstAnswer, secondAnswer
 * and directFeedback are not filled from the extras.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog

import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AnswerVO
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO

data class AdFeedbackDialogModel (
    var sponsoredProperties: SponsoredPropertiesVO? = null,
    var surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO? = null,
    var productId: String? = null,
    var vendorItemId: String? = null,
    var adProductId: String? = null,
    var adVendorItemId: String? = null,
    var productList: ArrayList<AdFeedbackCarouselItemVO>? = null,
    var firstAnswer: AnswerVO? = null,
    var secondAnswer: AnswerVO? = null,
    var directFeedback: String = "",
    var searchKeyword: String? = null,
) {}
