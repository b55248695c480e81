/*
 * Product navigator for the search screen that keeps ProductVitaminNavigatorImpl's behavior and
 * also reports shop-info clicks to the fragment's search ViewModel. It holds the fragment so it
 * can reach that ViewModel when a click happens.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigatorImpl;

class SearchFragment$13 extends ProductVitaminNavigatorImpl {
    final /* synthetic */ SearchFragment fragment;

    SearchFragment$13(final SearchFragment fragment, final ContextProvider contextProvider, final SchemeHandler schemeHandler, final GlobalDispatcher globalDispatcher) {
        super(contextProvider, schemeHandler, globalDispatcher);
        this.fragment = fragment;
    }

    @Override
    public void clickMyShopInfo(final ProductVitaminEntity productVitaminEntity) {
        // Runs the base navigation first, then notifies the ViewModel with the same entity.
        super.clickMyShopInfo(productVitaminEntity);
        SearchFragment.getSearchViewModel(this.fragment).onMyShopInfoClicked(productVitaminEntity);
    }
}
