/*
 * Builds a versioned filter URL for one component and passes it to the inherited requestFilter
 * along with the caller's callback.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ProductListFilterInteractor extends ProductFilterInteractor implements ProductFilter {
    public void applyVersionedFilter(String url, String componentId, FilterInteractor.Callback filterCallback) {
        // An empty URL returns at once, and the callback is never invoked.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // The version suffix begins with &, so it is meant to follow an existing query string.
        String newUrl = url + "&version=V2";
        // Every {componentId} placeholder is replaced, e.g. /filter?c={componentId} with id 7
        // gives /filter?c=7&version=V2.
        newUrl = newUrl.replace("{componentId}", StringUtil.nullToEmpty(componentId));
        requestFilter(newUrl, filterCallback);
    }
}
