/*
 * Declares a marker interface whose nested Callback receives a Search object.
 */
package com.telvilia.mobile.domain.search.renew.model.interactor;

import com.telvilia.mobile.domain.search.dto.Search;

public interface RedirectKeyword {

    interface Callback {
        void onRedirect(Search search);
    }
}
