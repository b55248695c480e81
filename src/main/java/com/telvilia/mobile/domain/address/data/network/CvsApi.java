/*
 * Declares the Retrofit endpoints for listing, searching and upserting CVS addresses, plus
 * address-form and coordinate lookups, each returning a Single of a RetrofitResponse wrapper that
 * INetworkResponseMapper.map can unwrap.
 */
package com.telvilia.mobile.domain.address.data.network;

import com.telvilia.mobile.domain.address.common.dto.AddressFormVO;
import com.telvilia.mobile.domain.address.common.dto.CoordToStringResponseVO;
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress;
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchCvsRequestVO;
import com.telvilia.mobile.domain.address.common.dto.cvs.UpsertCvsAddressRequestVO;
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CvsApi {

    // 사용자 편의점 리스트 조회
    @POST("/modular/v1/endpoints/12676/address/get-user-cvs-list")
    @NotNull Single<RetrofitResponse<UserCvsListVO>> getUserCvsList();

    // 편의점 검색
    @POST("/modular/v1/endpoints/12679/address/search-cvs")
    @NotNull Single<RetrofitResponse<UserCvsListVO>> searchCvs(@Body @NotNull SearchCvsRequestVO param);

    // 편의점 입력
    @POST("/modular/v1/endpoints/12680/address/upsert-cvs")
    @NotNull Single<RetrofitResponse<CvsAddress>> upsertCvsAddress(@Body @NotNull UpsertCvsAddressRequestVO param);

    /**
     * Uses the same path as AddressApi.getAddressForm but has no version query parameter, and
     * Retrofit leaves out any argument passed as null.
     */
    @POST("/modular/v1/endpoints/12678/address/get-form")
    @NotNull Single<RetrofitResponse<AddressFormVO>> getAddressForm(@Query("customerAddressId") @Nullable String customerAddressId
            , @Query("addressName") @Nullable String addressName
            , @Query("placeId") @Nullable String placeId
            , @Query("sessionId") @Nullable String sessionId);


    /**
     * The coordinates go as strings in the query, so the caller decides their formatting and
     * precision.
     */
    @POST("/modular/v1/endpoints/12681/address/coord2location")
    @NotNull Single<RetrofitResponse<CoordToStringResponseVO>> coordToString(@Query("latitude") @NotNull String latitude, @Query("longitude") @NotNull String longitude);
}
