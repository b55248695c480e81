/*
 * Routes actions from an anchor widget in an entity-list bottom sheet to the search fragment. Cart
 * status checks and add-to-cart requests go to the fragment's cart action handler, and product
 * clicks go to the search ViewModel's product-detail navigation. A UWidgetEntity click is first
 * converted to a LegoProductEntity, so both click overloads reach the same moveToProductDetail
 * call.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.front.datamodel.common.definition.action.AddToCartVO;
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.commonui.widget.parts.EntityListBottomSheetDialog;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchLegoProductEntityConvertorUtil;

import io.reactivex.rxjava3.core.Flowable;

class SearchFragment$27 implements EntityListBottomSheetDialog.AnchorWidgetActionHandler {
    final /* synthetic */ SearchFragment fragment;

    SearchFragment$27(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Flowable getAddToCartStatus(final String s) {
        // Returns the handler's Flowable for the given string without changing it.
        return SearchFragment.getCartActionHandler(this.fragment).observeCartState(s);
    }

    @Override
    public void onAddToCartClicked(final AddToCartVO addToCartVO, final LoggingVO loggingVO) {
        // A null AddToCartVO is ignored, so logging data alone never starts a cart call; the last
        // two arguments are always passed as null.
        if (addToCartVO != null) {
            SearchFragment.getCartActionHandler(this.fragment).addToCart(addToCartVO, loggingVO, null, null);
        }
    }

    @Override
    public void onProductCLicked(final MoveToProductDetailVO moveToProductDetailVO, final LegoProductEntity legoProductEntity) {
        SearchFragment.getSearchViewModel(this.fragment).moveToProductDetail(moveToProductDetailVO, legoProductEntity, null);
    }

    @Override
    public void onProductCLicked(final MoveToProductDetailVO moveToProductDetailVO, final UWidgetEntity uWidgetEntity) {
        SearchFragment.getSearchViewModel(this.fragment).moveToProductDetail(moveToProductDetailVO, SearchLegoProductEntityConvertorUtil.toLegoProductEntity(uWidgetEntity), null);
    }
}
