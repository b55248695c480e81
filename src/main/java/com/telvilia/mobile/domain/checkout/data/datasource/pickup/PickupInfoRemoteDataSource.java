/*
 * Declares two remote pickup calls, both driven by a PickupIntentDTO. One saves pickup details and
 * yields JsonSavePickupInfo. The other loads the checkout landing and yields JsonCheckoutPageDTO.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup;

import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PickupInfoRemoteDataSource {

    @NotNull
    Single<JsonSavePickupInfo> savePickupInfo(@NotNull  PickupIntentDTO request);

    @NotNull
    Single<JsonCheckoutPageDTO> requestLanding(@NotNull  PickupIntentDTO requestParam);
}
