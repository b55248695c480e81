/*
 * Declares the contract for fetching product detail data: one call for the main detail response
 * and many independent calls, each fetching one widget or side payload by product id or URL. Every
 * request returns an RxJava Observable, except feedback submission, which returns a Completable
 * that signals only completion or error. Many methods declare checked exceptions, so callers must
 * catch failures raised while the call builds its stream, separately from errors delivered to
 * subscribers later.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse;
import com.telvilia.mobile.domain.advertising.dto.AdsInfo;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException;
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest;
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse;
import com.telvilia.mobile.domain.sdp.data.model.RestockException;
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider;
import com.telvilia.mobile.domain.sdp.dto.BundleDiscountItemDTO;
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetVO;
import com.telvilia.mobile.domain.sdp.dto.LoyaltyStatus;
import com.telvilia.mobile.domain.sdp.dto.MessageBoxItemDTO;
import com.telvilia.mobile.domain.sdp.dto.ModularListVO;
import com.telvilia.mobile.domain.sdp.dto.PopupInfo;
import com.telvilia.mobile.domain.sdp.dto.ProductDetailFlexBoxItemDTO;
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSwitchRocketMarketWithPdd;
import com.telvilia.mobile.domain.sdp.dto.RecentlyViewedProductBannerVO;
import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo;
import com.telvilia.mobile.domain.sdp.dto.SingleUWidgetVO;
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionWidgetVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OosAlternativeListVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PreloadUrlDetail;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemsVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends DataSource, so every implementation also has to satisfy that base contract.
 */
public interface ProductDetailDataSource extends DataSource {

    /**
     * Main detail fetch. The interceptor list is passed on each call rather than held by the
     * implementation, the boolean is forwarded as given, and the status provider may be null. A
     * ProductDetailFailException is raised at call time, before anything subscribes.
     */
    @NotNull
    Observable<ProductDetailResponse> requestProductDetail(@NotNull final ProductDetailRequest request,
                                                           @NotNull final List<? extends Interceptor<?>> interceptors,
                                                           final boolean isImageExpSdp,
                                                           @Nullable final StatusProvider statusProvider) throws ProductDetailFailException;

    /**
     * Keyed by product id, while WarehouseRemoteDataSource.requestWarehouse takes a URL, so the
     * two are not interchangeable.
     */
    @NotNull
    Observable<WarehouseVO> requestWarehouse(@NotNull final String productId) throws IOException;

    @NotNull
    Observable<LoyaltyStatus> requestLoyaltyStatus(@NotNull final String productId) throws IOException;

    @NotNull
    Observable<OosAlternativeListVO> requestAlternatives(@NotNull final String productId) throws IOException;

    /**
     * The caller supplies the endpoint URL, a version string and a parameter map, all non-null;
     * pass an empty map when there are no parameters.
     */
    @NotNull
    Observable<AdsInfo> requestAdvertisement(@NotNull final String url, @NotNull final String version, @NotNull final Map<String, String> params) throws IOException;

    /**
     * Declares no checked exception, so callers have nothing to catch at call time and handle
     * failures as stream errors.
     */
    @NotNull
    Observable<BundleDiscountItemDTO> requestBundleDiscountWidget(@NotNull final String productId);

    @NotNull
    Observable<TradeInOptionWidgetVO> requestTradeInOptionWidget(@NotNull final String productId, @Nullable final Object requestHeader);

    /**
     * Accepts a null URL, unlike most URL-based calls in this interface.
     */
    @NotNull
    Observable<DynamicTemplateEntity> requestDcoWidget(@Nullable final String url) throws IOException;

    @NotNull
    Observable<PopupInfo> requestPopup(@NotNull final String url, @Nullable final Object requestHeader) throws IOException;

    @NotNull
    Observable<RecentlyViewedProductBannerVO> requestRecentlyViewedProductBanner(@NotNull final String url) throws IOException;

    @NotNull
    Observable<MessageBoxItemDTO> requestIntegratedMessageBox(@NotNull final String url, @Nullable final Map<String, ?> headerMap) throws IOException;

    @NotNull
    Observable<ProductDetailSwitchRocketMarketWithPdd> requestSwitchRocketMarketWithPdd(@NotNull final String url);

    @NotNull
    Observable<DynamicTemplateEntity> requestFbtAdInfo(@NotNull final String url, @Nullable final Object requestHeader);

    /**
     * The request header is required here, whereas the other header-taking calls accept null, and
     * failures are declared as the cart interstitial use case's own exception type rather than
     * IOException.
     */
    @NotNull
    Observable<InterstitialLandingInfo> requestCartInterstitial(@NotNull final String url, @NotNull final Object requestHeader) throws GetCartInterstitialUseCase.InterstitialException;

    /**
     * Takes the full detail request rather than an id or URL, so it can be issued with the same
     * input passed to requestProductDetail.
     */
    @NotNull
    Observable<PreloadUrlDetail> requestPreloadImageUrl(@NotNull final ProductDetailRequest request) throws IOException;

    @NotNull
    Observable<CoupangGPTResponse> requestProductSummary(@NotNull final String url, @Nullable final Object requestHeader);

    @NotNull
    Observable<ModularListVO> requestAlternativesCarousel(@NotNull final String url, @Nullable final Object requestHeader) throws IOException;

    @NotNull
    Observable<FbiWidgetVO> requestFbiWidget(final @NotNull String url) throws IOException;

    /**
     * The HTTP method is chosen by the caller, and the interceptors are supplied per call, as in
     * requestProductDetail; failures are declared as RestockException.
     */
    @NotNull
    Observable<RestockConfirmInfo> requestRestock(@NotNull final String url, @NotNull final HttpMethod method, @NotNull final List<? extends Interceptor<?>> interceptors) throws RestockException;

    @NotNull
    Observable<ModularListVO> requestRdsCarouselWidget(@NotNull final String url, @Nullable final Object requestHeader) throws IOException;

    @NotNull
    Observable<SdpMultiNudgeBarVO> requestNudgeBars(@NotNull final String url) throws IOException;

    @NotNull
    Observable<SingleUWidgetVO> requestSduiAsyncWidget(@NotNull final String url, @Nullable final Object requestHeader) throws IOException;

    @NotNull
    Observable<ProductDetailFlexBoxItemDTO> requestSwitchRocketMarketWidget(@NotNull final String productId) throws IOException;

    /**
     * Both the URL and the request header may be null here.
     */
    @NotNull
    Observable<SimilarItemsVO> requestSimilarItemsWidget(@Nullable final String url, @Nullable final Object requestHeader) throws IOException;

    /**
     * Subscribers learn only whether the submission finished or failed; no response body is
     * returned, and both arguments are required.
     */
    @NotNull
    Completable submitProductSummaryFeedback(@NotNull String url, @NotNull Object requestHeader);
}
