/*
 * Wraps a banner view built by an injected factory: the factory's view is attached as a full-size
 * child, and viewState reads and writes pass straight through to it.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.telvilia.mobile.domain.wish.common.dto.NewlyDiscountedWishItemBannerVO
import com.telvilia.mobile.domain.wish.common.view.INewlyDiscountedWishItemBannerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartNewlyDiscountedWishItemBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), INewlyDiscountedWishItemBannerView {

    @set:Inject
    lateinit var viewFactory: INewlyDiscountedWishItemBannerView.Factory

    /**
     * Runs during construction and reads viewFactory, so injection must set it before this
     * initializer runs; an unset lateinit throws here.
     */
    private val view = viewFactory.create(context, attrs, defStyleAttr, defStyleRes).apply {
        addView(androidView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Holds no copy of its own, so the value always matches the wrapped view.
     */
    override var viewState: NewlyDiscountedWishItemBannerVO?
        get() = view.viewState
        set(vo) {
            view.viewState = vo
        }
}
