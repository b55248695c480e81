/*
 * Adapts ProductFilterInteractor for the brand shop by passing null and an empty string as the
 * parent's first two constructor arguments, and by tagging every static filter request with
 * version V2.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

public class BrandShopFilterInteractor extends ProductFilterInteractor {
    public BrandShopFilterInteractor(CoupangNetwork coupangNetwork, CommonGsonProvider commonGsonProvider) {
        super(null, "", coupangNetwork, commonGsonProvider);
    }

    @Override
    public void loadStaticFilter(String staticFilterUrl, FilterInteractor.Callback listener, String tag) {
        // The parameter is joined with "&", so staticFilterUrl needs an existing query string:
        // "list?id=1" becomes "list?id=1&version=V2".
        super.loadStaticFilter(staticFilterUrl + "&version=V2", listener, tag);
    }
}
