/*
 * Declares the Retrofit endpoints for address autocomplete and address form lookup, each returning
 * a Single that emits one RetrofitResponse wrapper for INetworkResponseMapper.map to unwrap into
 * its payload.
 */
package com.telvilia.mobile.domain.address.data.network;

import com.telvilia.mobile.domain.address.common.dto.AddressAutoCompleteRequestVO;
import com.telvilia.mobile.domain.address.common.dto.AddressAutoCompleteVO;
import com.telvilia.mobile.domain.address.common.dto.AddressFormVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressApi {

    /**
     * The request object goes as the POST body, serialized by whichever converter the Retrofit
     * instance was built with.
     */
    @POST("/modular/v1/endpoints/12677/address/autocomplete")
    @NotNull Single<RetrofitResponse<AddressAutoCompleteVO>> autocompleteAddress(@Body @NotNull AddressAutoCompleteRequestVO param);


    /**
     * All five values travel as query parameters despite the POST, and Retrofit leaves a query
     * parameter out when its value is null.
     */
    @POST("/modular/v1/endpoints/12678/address/get-form")
    @NotNull Single<RetrofitResponse<AddressFormVO>> getAddressForm(@Query("customerAddressId") @Nullable String customerAddressId
            , @Query("addressName") @Nullable String addressName
            , @Query("placeId") @Nullable String placeId
            , @Query("sessionId") @Nullable String sessionId
            , @Query("version") @Nullable String version);
}
