/*
 * Declares the calls a presenter makes on the cart reminder interstitial screen. These cover
 * loading and progress states, the item list and its empty or error states, several message
 * variants, and a header progress animation. They also cover navigation to links, redirects,
 * category search and product detail, the cart validation popup, and substitute results for a list
 * position. Animation completion comes back through ProgressAnimatorListener.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderSubstitute
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.vo.CartRDSPopupVO
import com.telvilia.mobile.domain.cart.vo.ValidateCartVO
import com.telvilia.mobile.foundation.mvp.MvpView

/**
 * 장바구니 리마인더 팝업 (인터스티셜) 뷰
 */
interface CartReminderActivityView : MvpView {
    fun showProgress()
    fun hideLoading()
    fun dismiss()
    fun finishView()
    fun setViewType(viewType: String?)
    /**
     * The animation flag is a nullable Boolean, so implementations must decide what null means.
     */
    fun updateTotalSummary(result: CartTotalSummary?, animationEnable: Boolean?)

    fun setProgressVisible(toShow: Boolean)
    fun showItemList(items: List<CommonListEntity>)
    fun showEmptyView()
    fun showErrorMessage(message: String?)
    fun showDescription(text: List<TextAttributeVO>?)
    fun showFilteredMessage(message: List<TextAttributeVO>?, trackerFilter: Boolean)
    fun showTrackedMessage(message: List<TextAttributeVO>?, trackerFilter: Boolean)
    /**
     * Both the button text and the action may be null, and the message is passed as styled text
     * attributes.
     */
    fun showMessageWithMoreButton(message: List<TextAttributeVO>?, moreButtonText: List<TextAttributeVO>?, moreAction: (() -> Unit)?)

    /**
     * The listener is handed to the view with the progress contents, and startProgressAnimation
     * takes a listener separately.
     */
    fun showProgressAnimation(progress: List<HeaderContent>?, listener: ProgressAnimatorListener?)
    fun startProgressAnimation(listener: ProgressAnimatorListener?)
    fun hideContent()

    fun moveToLink(linkUrl: String?)
    /**
     * Item ids arrive as one string, and isWebUrl tells the view which kind of target redirectUrl
     * is.
     */
    fun moveToRedirect(redirectUrl: String, cartItemIds: String, isWebUrl: Boolean)
    fun moveToCategorySearch(category: CategoryVO?, keyword: String?)

    fun goToProductDetail(productId: String, vendorItemId: String, image: ImageVO?, sourceType: String, contribution: ContributionVO?)

    /**
     * Both the validation result and the popup content are non-null.
     */
    fun showValidatePopup(validateData: ValidateCartVO, popupData: CartRDSPopupVO)
    fun moveToLandingPage(landingUrl: String, postData: Map<String, Any>?)

    fun showProduct(entity: CartInterstitialProductEntity?)
    /**
     * Carries the list entity and its position so the view can update that row, plus success and
     * tracker flags.
     */
    fun onSubstituteResult(response: CartReminderSubstitute?, vo: CommonListEntity, position: Int, success: Boolean, trackerFilter: Boolean)
    fun onDataSetChanged()
    fun onSubstituteUpdated(response: CartReminderSubstitute?, vo: CommonListEntity, position: Int, success: Boolean, trackerFilter: Boolean)


    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed where a
     * ProgressAnimatorListener is expected.
     */
    fun interface ProgressAnimatorListener {
        fun onAnimationEnd()
    }
}
