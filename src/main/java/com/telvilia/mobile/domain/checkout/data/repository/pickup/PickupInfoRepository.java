/*
 * Contract for the pickup-info form: initDataList fills the list returned by getDataList from an
 * optional checkout page, isInputValid checks the input, and two remote calls save pickup details
 * or reload the checkout landing page. Each remote call emits one result or an error through a
 * Single.
 */
package com.telvilia.mobile.domain.checkout.data.repository.pickup;

import com.telvilia.mobile.domain.checkout.data.datasource.pickup.JsonSavePickupInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PickupInfoRepository extends Repository {
    void initDataList(@Nullable CheckoutPageVO pageVO);
    boolean isInputValid();

    @NotNull Single<JsonSavePickupInfo> savePickupInfo(@NotNull PickupIntentDTO pickupIntent);

    @NotNull Single<JsonCheckoutPageDTO> requestLanding(@NotNull PickupIntentDTO pickupIntent);

    /**
     * Nullable, so callers must handle the case where no page was supplied.
     */
    @Nullable CheckoutPageVO pageVO();

    @NotNull List<Data> getDataList();
}
