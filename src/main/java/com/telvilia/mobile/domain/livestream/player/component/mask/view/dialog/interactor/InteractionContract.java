/*
 * Contract for two lookups on a live stream, its interaction announcement and its interaction
 * rewards, which share one interactor and one callback type.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor;

import com.telvilia.mobile.domain.livestream.player.model.InteractionAnnounceInfo;
import com.telvilia.mobile.domain.livestream.player.model.InteractionRewards;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InteractionContract {

    interface Interactor {
        /**
         * Stops the pending lookups.
         */
        void cancel();
        void getInteractionAnnouncement(@NotNull String liveId, @NotNull Callback callback);
        /**
         * Uses the same Callback type as the announcement lookup, so one listener handles both
         * outcomes.
         */
        void getInteractionRewards(@NotNull String liveId, @NotNull Callback callback);
    }

    interface Callback {
        // 공지 조회 성공 콜백
        void onGetInteractionAnnounceSuccess(@NotNull InteractionAnnounceInfo announceInfo);
        // 공지 조회 실패 콜백
        void onGetAnnounceFail(@Nullable Object o);

        /**
         * Success of the rewards lookup, which is separate from the announcement callbacks above.
         */
        void onGetInteractionRewardsSuccess(@NotNull InteractionRewards rewards);

        /**
         * Failure of the rewards lookup; the error object may be null.
         */
        void onGetRewardsFail(@Nullable Object e);
    }
}
