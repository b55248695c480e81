/*
 * MVP view contract that shows a wish on/off state, the bottom button data and wish info; the last
 * two accept null.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton

import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.WishInfo
import com.telvilia.mobile.foundation.mvp.MvpView

interface BottomButtonInterface: MvpView {
    fun showWishState(isWish: Boolean)
    fun showBottomButton(bottomButton: BottomButtonItemDTO?)
    fun showWishInfo(wishInfo: WishInfo?)
}
