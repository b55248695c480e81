/*
 * Declares the manual push contract: an Interactor that starts status queries, subscribe and
 * unsubscribe requests and a marketing push toggle, and reports results through Callback or
 * MarketingPushCallback. Callback pairs a success method that carries a DTO with a failure method
 * that carries a message for each request. The DefaultImpls helpers use a bit mask to pick
 * optional arguments, swap in their default values and forward to the real interface method. This
 * lets callers that omit trailing arguments still reach the single implementation.
 */
package com.telvilia.mobile.domain.livestream.livehome.munualpush;

import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto;
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 파일명   : ManualPushContract
 *
 * 목적     : 메뉴얼 푸시 Contract
 */
public interface ManualPushContract {

    interface Interactor {

        void cancelRequest();

        /**
         * lastId, pageSize and productId may be null; the defaults helper below substitutes null,
         * 0 and an empty string for them.
         */
        void queryManualPushStatus(@NotNull Callback callback, @Nullable String lastId, @Nullable Integer pageSize,
                                   @Nullable String productId);

        /**
         * Unlike the other requests, the result arrives through MarketingPushCallback as one
         * nullable message rather than a success and failure pair.
         */
        void openMarketingPush(boolean subscribe, @NotNull MarketingPushCallback callback);

        /**
         * type and typeId are never replaced by the defaults helper below; only pageSize and
         * productId are.
         */
        void subscribeManualPush(boolean subscribe, @Nullable String type, @Nullable String typeId,
                                 @NotNull Callback callback, @Nullable Integer pageSize, @Nullable String productId);

        void unSubscribeManualPush(@NotNull Callback callback);

        /**
         * Mask bits follow parameter order after the interactor. Bit 1 is the first argument, bit
         * 2 the second, and so on; in subscribeManualPush, 0x10 is pageSize and 0x20 is productId.
         */
        final class DefaultImpls {
            // Replaces each argument whose bit is set in mask with its default value.
            public static void queryManualPushStatusWithDefaults(Interactor interactor, Callback callback,
                                                                 String lastId, Integer pageSize, String productId,
                                                                 int mask, Object superCall) {
                // A non-null superCall is rejected before any forwarding, so the interactor is not
                // called at all.
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryManualPushStatus");
                }
                // Bits 2, 4 and 8 map to lastId, pageSize and productId, and bit 1 (callback) is
                // ignored. Example: mask 6 sends a null lastId and pageSize 0 but keeps the given
                // productId.
                interactor.queryManualPushStatus(callback, (mask & 2) != 0 ? null : lastId,
                        (mask & 4) != 0 ? Integer.valueOf(0) : pageSize, (mask & 8) != 0 ? "" : productId);
            }

            // Replaces each argument whose bit is set in mask with its default value.
            public static void subscribeManualPushWithDefaults(Interactor interactor, boolean subscribe, String type,
                                                               String typeId, Callback callback, Integer pageSize,
                                                               String productId, int mask, Object superCall) {
                // A non-null superCall throws here, before the interactor is reached.
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeManualPush");
                }
                // Only bits 0x10 (pageSize to 0) and 0x20 (productId to an empty string) act;
                // subscribe, type, typeId and callback always pass through. Example: mask 0x30
                // with pageSize 20 and productId 7 forwards 0 and an empty string.
                interactor.subscribeManualPush(subscribe, type, typeId, callback,
                        (mask & 0x10) != 0 ? Integer.valueOf(0) : pageSize, (mask & 0x20) != 0 ? "" : productId);
            }
        }
    }

    /**
     * Each request has a success method carrying the returned DTO and a failure method carrying a
     * non-null error message.
     */
    interface Callback {
        void onQueryPushStatusSuccess(@NotNull SubscriptionDto responseData);

        void onQueryPushStatusFailed(@NotNull String errorMessage);

        void onSubscribeManualPushSuccess(@NotNull SubscribeManualDto subscribe);

        void onSubscribeManualPushFailed(@NotNull String errorMessage);

        void onUnsubscribeManualPushSuccess(@NotNull SubscribeManualDto unSubscribe);

        void onUnsubscribeManualPushFailed(@NotNull String errorMessage);
    }

    /**
     * Receives the outcome of openMarketingPush as one nullable message.
     */
    interface MarketingPushCallback {
        void onSubscribeManualPushResult(@Nullable String message);

        final class DefaultImpls {
            // Replaces the message with null when bit 1 of mask is set.
            public static void onSubscribeManualPushResultWithDefaults(MarketingPushCallback callback, String message,
                                                                       int mask, Object superCall) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSubscribeManualPushResult");
                }
                // Example: mask 1 forwards null whatever message was passed; mask 0 forwards the
                // message unchanged.
                callback.onSubscribeManualPushResult((mask & 1) != 0 ? null : message);
            }
        }
    }
}
