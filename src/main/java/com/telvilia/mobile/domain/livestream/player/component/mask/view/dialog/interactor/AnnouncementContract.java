/*
 * Defines how a live stream's announcement is fetched: the interactor takes a live id and reports
 * back through Callback.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor;

import com.telvilia.mobile.domain.livestream.player.model.AnnounceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnouncementContract {
    interface Interactor {
        /**
         * Cancels whatever lookup is running.
         */
        void cancel();

        /**
         * The outcome arrives on the given callback instead of as a return value.
         */
        void getAnnouncement(@NotNull String liveId, @NotNull Callback callback);
    }

    interface Callback {
        // 공지 조회 성공 콜백
        void onGetAnnounceSuccess(@NotNull AnnounceInfo announceInfo);
        // 공지 조회 실패 콜백
        void onGetAnnounceFail(@Nullable Object o);
    }
}
