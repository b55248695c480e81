/*
 * Extends the base product detail view with screen-level controls: the floating button and coupon,
 * overlays, insurance and seller review popups, header and title bar height, navigation, bottom
 * visibility and the cart count.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.view.View
import com.telvilia.mobile.domain.sdp.redesign.dto.FloatingCouponInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerReviewPopupInfo

interface ProductDetailView: ProductDetailBaseView {
    fun showFloatingButton()
    fun hideFloatingButton()
    fun setFloatingVisible(isShown: Boolean)
    fun clearOverlay()
    /**
     * The overlay is passed as an already built View, while clearOverlay takes no argument.
     */
    fun showOverlay(view: View)
    fun showInsurancePopup(popupInfo: InsurancePopupInfo)
    fun showFloatingCoupon(floatingCouponInfo: FloatingCouponInfo)
    fun hideHeader()
    fun setTitlebarHeight(titlebarHeight: Int?)
    fun setBtfReachedTop(btfReachedTop: Boolean)
    fun showNavigation(navigationInfo: NavigationItemDTO)
    fun setBottomVisibility(visibility: Int)
    fun hideNavigation()
    /**
     * Like setTitlebarHeight, this accepts a null height.
     */
    fun showHeaderHeight(it: Int?)
    fun updateCartCount(cartCount: Long)
    fun showSellerReviewPopup(popupInfo: SellerReviewPopupInfo)
}
