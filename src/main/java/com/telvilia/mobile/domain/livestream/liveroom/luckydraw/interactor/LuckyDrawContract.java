/*
 * Declares the lucky-draw contract: an Interactor whose query, subscribe, confirm and time methods
 * return nothing and report back through a dedicated callback interface instead. Six callbacks
 * pair a success method with a failure method. ProgressCallback offers only showProgress and
 * hideProgress, and TimeCallback offers only a result. DefaultImpls lets callers call
 * queryEventDetail without a progress callback.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor;

import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO;
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail;
import com.telvilia.mobile.domain.livestream.dto.RewardTipDTO;
import com.telvilia.mobile.domain.livestream.dto.SubscribeLiveProgressDTO;
import com.telvilia.mobile.domain.livestream.dto.UnConfirmGiftDTO;
import com.telvilia.mobile.domain.livestream.player.model.Product;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LuckyDrawContract {
    interface Interactor {

        /**
         * Argument order is campaignId then eventId, the reverse of queryEventResult and
         * confirmReceiveGift, so positional calls must not be copied between them.
         */
        void queryEventDetail(@Nullable String campaignId, @Nullable String eventId, @NotNull Callback callback,
                @Nullable ProgressCallback progressCallback);
        void queryEventResult(@Nullable String eventId, @Nullable String campaignId, @NotNull ResultCallback resultCallback);
        /**
         * Unlike the other queries, both string arguments here are non-null, and itemCount is a
         * plain int with no range given in this contract.
         */
        void queryProductList(@NotNull String eventId, @NotNull String item, int itemCount, @NotNull ProductCallback callback);
        void queryUnconfirmedGifts(@NotNull UnConfirmGiftsCallback callback);
        void subscribeLiveStream(@NotNull SubscribeLiveProgressDTO subscribeLiveProgressDTO, @NotNull SubscribeCallback callback);
        /**
         * Only giftAssetId is required; success may deliver a null RewardTipDTO.
         */
        void confirmReceiveGift(@Nullable String eventId, @Nullable String campaignId, @NotNull String giftAssetId, @NotNull ConfirmCallback confirmCallback);
        void adjustTime(@NotNull TimeCallback timeCallback);
        void cancel();

        final class DefaultImpls {
            // Bit 3 of the mask means the progress callback was left out and defaults to null
            public static void queryEventDetailWithDefaults(Interactor interactor, String campaignId, String eventId,
                    Callback callback, ProgressCallback progressCallback, int mask, Object marker) {
                // Any non-null marker throws UnsupportedOperationException, so callers must pass
                // null.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryEventDetail");
                }
                // Example: with mask 8 or 9, null is passed as progressCallback; with mask 0 or 1,
                // the given one is passed through. No other bit is read.
                interactor.queryEventDetail(campaignId, eventId, callback, (mask & 8) != 0 ? null : progressCallback);
            }
        }
    }

    interface Callback {
        void onQueryEventDetailFailed(@NotNull String eventDetailDTO);
        void onGetEventDetailSuccess(@NotNull EventDetailDTO eventDetailDTO);
    }

    interface ProgressCallback {
        void showProgress();
        void hideProgress();
    }

    interface ResultCallback {
        void onQueryEventResultSuccess(@Nullable EventResultDetail eventResultDetail);
        void onQueryEventResultFailed(@NotNull String errorMsg);
    }

    interface ProductCallback {
        void onGetEventProductList(@Nullable List<Product> productSet);
        void onError(@Nullable String errorMsg);
    }

    interface UnConfirmGiftsCallback {
        void onGetUnConfirmGiftsSuccess(@Nullable List<UnConfirmGiftDTO> unConfirmGiftDTOList);
        void onGetUnConfirmGiftsFailed(@NotNull String errorMsg);
    }

    interface SubscribeCallback {
        void onSubscribeLiveStreamSuccess(@NotNull SubscribeLiveProgressDTO subscribeLiveProgressDTO);
        /**
         * Failure carries an untyped Object rather than the String message the other failure
         * methods use.
         */
        void onSubscribeLiveStreamFail(@Nullable Object data);
    }

    interface ConfirmCallback {
        void receiveGiftSuccess(@Nullable RewardTipDTO rewardTipDTO);
        void receiveGiftFailed(@NotNull String errorMsg);
    }

    interface TimeCallback {
        void onGetTimeFromServer(long timeMillis);
    }
}
