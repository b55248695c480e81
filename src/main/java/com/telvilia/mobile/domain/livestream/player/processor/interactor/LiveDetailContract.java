/*
 * Defines how live-detail data is requested and delivered. One Interactor issues the static
 * detail, dynamic detail and nudge recommendation requests, and it also inherits the product
 * lookup contract. All three requests report back through a single Callback. Success and failure
 * arrive on separate methods for each request, and the dynamic request's usePush flag also appears
 * on both of its result methods.
 */
package com.telvilia.mobile.domain.livestream.player.processor.interactor;

import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductContract;
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail;
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic;
import com.telvilia.mobile.domain.livestream.player.model.NudgeDTO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveDetailContract {

    interface Interactor extends ProductContract.GetInteractor {
        void getLiveDetail(@NotNull String liveId, @NotNull String channelId, boolean userStatusRequired, @NotNull Callback callback);

        void getLiveDetailDynamic(@NotNull String liveId, @NotNull String channelId, boolean usePush, boolean useRecommendation, @NotNull String viewType, @NotNull Callback callback);

        void getNudgeRecommendation(@NotNull String liveId, @NotNull String lastLiveId, @NotNull Callback callback);

        final class DefaultImpls {}
    }

    interface Callback {
        void onGetLiveDetailSuccess(@NotNull LiveDetail liveDetail);

        void onGetLiveDetailFailure(@Nullable Object error);

        void onGetLiveDetailDynamicSuccess(@NotNull LiveDetailDynamic dynamicInfo, boolean usePush);

        void onGetLiveDetailDynamicFailure(@Nullable Object error, boolean usePush);

        /**
         * Unlike every other result method here, this one carries no data or error.
         */
        void onGetLiveEnd();

        void onGetNudgeLives(@NotNull NudgeDTO nudgeDTO, @NotNull String code);
    }
}
