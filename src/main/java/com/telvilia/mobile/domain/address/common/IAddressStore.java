/*
 * Contract for holding the current Address together with work and home address IDs and an optional
 * ETA text; getAddress is marked never null, while getEtaText may return null.
 */
package com.telvilia.mobile.domain.address.common;

import com.telvilia.mobile.domain.address.common.dto.Address;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IAddressStore {

    void setAddress(@NotNull Address address);

    @NotNull
    Address getAddress();

    void clear();

    void resetDefaultAddress(boolean value);

    void setWorkAddressId(@NotNull String addressId);

    void setHomeAddressId(@NotNull String addressId);

    @Nullable
    String getEtaText();

    void setEtaTest(@Nullable String etaText);

    public final class DefaultImpls {}

}
