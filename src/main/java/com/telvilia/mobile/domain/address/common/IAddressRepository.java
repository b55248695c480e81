/*
 * Repository contract for address lookups; each call returns an RxJava Single that emits one value
 * object or an error.
 */
package com.telvilia.mobile.domain.address.common;

import com.telvilia.mobile.domain.address.common.dto.AddressAutoCompleteVO;
import com.telvilia.mobile.domain.address.common.dto.AddressFormVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IAddressRepository extends Repository {

    /**
     * Both arguments may be null, and implementations decide how a null query or session id is
     * handled.
     */
    @NotNull
    Single<AddressAutoCompleteVO> autocompleteAddress(
            @Nullable String query,
            @Nullable String sessionID
    );

    /**
     * Takes several alternative address identifiers, all nullable, so callers can pass only the
     * ones they have.
     */
    @NotNull
    Single<AddressFormVO> getAddressForm(
            @Nullable String zipCode,
            @Nullable String addressName,
            @Nullable String placeId,
            @Nullable String roadAddress,
            @Nullable String jibunAddress
    );
}
