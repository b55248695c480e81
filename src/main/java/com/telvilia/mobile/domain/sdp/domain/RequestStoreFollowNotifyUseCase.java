/*
 * Requests store follow notification for a vendor id and returns the resulting
 * StoreNotificationInfo as a Single of one value or an error.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestStoreFollowNotifyUseCase extends UseCase {
    /**
     * The explicit public modifier changes nothing, because interface methods are already public.
     */
    @NotNull
    public Single<StoreNotificationInfo> invoke(@NotNull String vendorId);
}
