/*
 * Repository contract for CVS address work: reverse lookup from coordinates, loading an address
 * form, saving a CVS address, listing the user's CVS entries and searching them. Each call returns
 * an RxJava Single that emits one value or an error.
 */
package com.telvilia.mobile.domain.address.data;

import com.telvilia.mobile.domain.address.common.dto.AddressFormVO;
import com.telvilia.mobile.domain.address.common.dto.CoordToStringResponseVO;
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress;
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICvsRepository extends Repository {

    /**
     * The coordinates are primitives, so unlike the other arguments in this interface they can
     * never be null.
     */
    @NotNull
    Single<CoordToStringResponseVO> requestAddressByCoordinate(
        double latitude,
        double longitude
    );

    @NotNull
    Single<AddressFormVO> getAddressForm(
        @Nullable String zipCode,
        @Nullable String address,
        @Nullable String placeId,
        @Nullable String sessionId
    );

    @NotNull
    Single<CvsAddress> upsertCvsAddress(
        @Nullable String receiver,
        @Nullable String contact,
        @Nullable String addressId
    );

    @NotNull
    Single<UserCvsListVO> getUserCvsList();

    /**
     * Group codes, store codes and sort order are passed as plain nullable strings, so the
     * implementation decides their format.
     */
    @NotNull
    Single<UserCvsListVO> searchCvs(
        @Nullable String query,
        @Nullable String groupCodes,
        @Nullable String storeCodes,
        @Nullable String sortBy
    );
}
