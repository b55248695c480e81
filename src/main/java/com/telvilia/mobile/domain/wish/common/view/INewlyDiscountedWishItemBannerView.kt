/*
 * Contract for a banner view whose content is set through viewState, with a nested Factory that
 * builds implementations from the usual Android View constructor arguments.
 */
package com.telvilia.mobile.domain.wish.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.telvilia.mobile.domain.wish.common.dto.NewlyDiscountedWishItemBannerVO

interface INewlyDiscountedWishItemBannerView {
    /**
     * The default getter casts the implementer itself, so any implementation that is not an
     * Android View throws ClassCastException here.
     */
    val androidView: View
        get() = this as View
    var viewState: NewlyDiscountedWishItemBannerVO?

    interface Factory {
        fun create(
                context: Context,
                attributeSet: AttributeSet?,
                @AttrRes defStyleAttr: Int,
                @StyleRes defStyleRes: Int
        ): INewlyDiscountedWishItemBannerView
    }
}
