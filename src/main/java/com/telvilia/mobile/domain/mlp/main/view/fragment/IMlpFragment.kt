/*
 * Contract a fragment hosting the widget list fulfils: it exposes its logger, the fragment itself,
 * scroll and snackbar hosts, and optional adapter and cart manager, and receives item, cart and
 * message callbacks. The adapter and cart manager default to null and onUpdateItem to a no-op. The
 * remaining three callbacks must be implemented.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.mlp.main.model.CartStateManager
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger

/**
 * Mlp 프래그먼트 인터페이스
 */
interface IMlpFragment {
    val mlpLogger: MlpLogger?
    val fragment: Fragment
    val scrollPositionHelper: HorizontalSectionViewScrollPositionUIController?
    val snackBarContainer: ViewGroup?
    val commonListAdapter: CommonListAdapter? get() = null

    /**
     * 상품 장바구니 매니저
     */
    val cartStateManager: CartStateManager? get() = null

    fun onUpdateItem(commonListEntity: CommonListEntity, view: View) {}

    /**
     * The parameter name is backtick-escaped because object is a Kotlin keyword.
     */
    fun onItemClick(`object`: CommonListEntity, extra: ExtraDTO)
    fun onAddToCart(product: ProductVitaminEntity)
    fun onGoToCartClickInMessage()

}
