/*
 * Declares an asynchronous contract: fetch a recommendation from a URL and deliver the parsed
 * entity through a callback.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendationEntity;

public interface RecommendationBarInteractor {
    interface Callback {
        void onRecommendationReceived(RecommendationEntity entity);
    }

    void fetchRecommendation(String url, Callback callback);
}
