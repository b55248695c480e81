/*
 * Defines how the coupon missions of a live stream are requested and how the list comes back
 * through Callback.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor;

import com.telvilia.mobile.domain.livestream.player.model.CouponMissionDetailInfoDto;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CouponMissionContract {
    interface Interactor {
        void cancel();

        /**
         * The result is delivered to the callback, success with the mission list or failure with
         * no detail.
         */
        void requestCouponMission(@NotNull String liveId, @NotNull Callback callback);
    }

    interface Callback {
        // 미션 쿠폰 조회 성공 콜백
        void onGetMissionListSuccess(@NotNull List<CouponMissionDetailInfoDto> missions);
        // 미션 쿠폰 조회 실패 콜백
        void onGetMissionListFailure();
    }
}
