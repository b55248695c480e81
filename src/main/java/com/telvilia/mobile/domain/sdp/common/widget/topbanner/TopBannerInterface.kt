/*
 * A view contract, extending MvpView, through which a presenter drives the top banner. The
 * presenter pushes banner data and a view type, asks the view to open schemes or show
 * string-resource messages, and passes sponsored-product and survey data for an ad feedback
 * survey.
 */
package com.telvilia.mobile.domain.sdp.common.widget.topbanner

import androidx.annotation.StringRes
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface TopBannerInterface : MvpView {
    fun showAdSurvey(
        sponsoredPropertiesVO: SponsoredPropertiesVO,
        surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO,
        productId: String?,
        vendorItemId: String?,
        adProductId: String?,
        adVendorItemId: String?
    )

    fun openScheme(scheme: String)
    fun showMessage(@StringRes resourceId: Int)
    fun showViewType(viewType: String?)
    fun setTopBannerData(productBannerVO: SdpProductBannerVO?)
}
