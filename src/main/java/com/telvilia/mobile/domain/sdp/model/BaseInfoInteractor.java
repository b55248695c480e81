/*
 * Contract for loading a product's review product ID info, with the result delivered
 * asynchronously through Callback.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;

import java.util.List;
import java.util.Map;

public interface BaseInfoInteractor {

    interface Callback {

        void onReviewProductIdInfo(ReviewProductIdInfoVO info);
    }

    void loadReviewProductInfo(String productId, List<Map.Entry<String, String>> headers, Callback callback);
}
