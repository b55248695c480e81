/*
 * Declares the callback contract that reports preloaded search filter data, tagged with one of two
 * preload kinds, as loaded or failed.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor;

import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO;

public interface SearchFilter {

    interface PreloadFilterCallback {
        void onPreloadLoaded(Type type, JsonSearchFilterVO.Data data);

        void onPreloadFailed(Type type);

        enum Type {
            SCHEME, IN_CATEGORY
        }
    }

}
