/*
 * Defines a callback-style contract: fetch an affiliate marketing link for an id, then report
 * either success with the link or a plain failure.
 */
package com.telvilia.mobile.domain.livestream.reward;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardContract {
    interface GetInteractor {
        /**
         * The callback may be null, so a fetch can be started without anyone receiving its result.
         */
        void getMarketingLink(@NotNull String pxeId, @Nullable RewardContract.GetCallback callback);

        void cancel();
    }

    interface GetCallback {
        void onMarketingLinkSuccess(@NotNull AffiliateMarketingVO marketingLink);

        void onMarketingLinkFail();
    }
}
