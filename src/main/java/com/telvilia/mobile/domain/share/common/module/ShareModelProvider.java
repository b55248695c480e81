/*
 * Creates affiliate marketing interactors that report request progress through the caller's
 * NetworkProgressHandler, which is typed to the JSON affiliate response.
 */
package com.telvilia.mobile.domain.share.common.module;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO;
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor;

public interface ShareModelProvider {
    @NonNull
    AffiliateMarketingInteractor newAffiliateMarketingInterface(@NonNull NetworkProgressHandler<JsonAffiliateMarketingVO> progressHandler);
}
