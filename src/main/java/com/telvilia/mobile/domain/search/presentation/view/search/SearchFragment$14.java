package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.UpRankProductAndMoveToCartProxy;

/**
 * Forwards up-rank-and-move-to-cart requests from list handlers to the fragment's cart action
 * handler. The handler is fetched from the fragment on each call rather than stored here.
 */
class SearchFragment$14 implements UpRankProductAndMoveToCartProxy {
    final /* synthetic */ SearchFragment fragment;

    SearchFragment$14(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void upRankAndMoveToCart(final ProductVitaminEntity productVitaminEntity) {
        SearchFragment.getCartActionHandler(this.fragment).upRankAndMoveToCart(productVitaminEntity);
    }
}
