/*
 * Defines the calls the presenter makes on the ad landing screen: showing the list, loading state
 * and failure feedback, the cart button and snack bar, and opening schemes, reviews or the cart.
 */
package com.telvilia.mobile.domain.advertising.adlanding

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonEntity
import com.telvilia.mobile.foundation.mvp.MvpView

interface AdLandingView : MvpView {

    fun showEntityList(entityList: List<CommonListEntity>)

    fun showLoading()

    fun hideLoading()

    fun showRequestFailDialog()

    fun openScheme(url: String)

    fun openReviewList(productId: Long, vendorId: String)

    fun showCartDecoButton(buttonEntity: ButtonEntity)

    fun showAddCartSnackBar()

    fun openCart()

    fun showRequestFailToast()
}
