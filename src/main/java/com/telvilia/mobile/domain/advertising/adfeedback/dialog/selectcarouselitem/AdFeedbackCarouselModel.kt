/*
 * Carries the values that AdFeedbackCarouselFragment.onCreate reads from its arguments and passes
 * to the presenter via updateModel. Every field is mutable and either nullable or defaulted. The
 * two scores default to -1 and the texts to an empty string, the same fallbacks onCreate uses for
 * missing keys.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.selectcarouselitem

import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO

internal data class AdFeedbackCarouselModel(var sponsoredPropertiesVO: SponsoredPropertiesVO? = null,
                          var surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO?= null,
                              var productList: ArrayList<AdFeedbackCarouselItemVO?>? = null,
                              var scoreDescription: String = "",
                              var helpfulScore: Int = -1,
                              var relevancyScore: Int = -1,
                              var directFeedback: String = "",
                              var searchKeyword: String? = "")
