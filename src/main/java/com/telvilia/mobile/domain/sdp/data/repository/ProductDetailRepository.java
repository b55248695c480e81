/*
 * Contract for the product detail data layer. The landing load and the regular detail load each
 * return an Observable of ProductDetailResponse, and separate methods fetch widgets, ads, popups,
 * warehouse data, restock confirmation, summaries and related data, mostly from nullable prefetch
 * URLs. Every method returns an Observable except submitProductSummaryFeedback, which returns a
 * Completable. Several methods declare checked exceptions (IOException,
 * ProductDetailFailException, RestockException or the interstitial exception), which callers must
 * handle at the call site. DefaultImpls supplies static bridges that apply default arguments to
 * the two detail loads and then forward to the repository instance.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse;
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity;
import com.telvilia.mobile.common.tti.DelayInterceptor;
import com.telvilia.mobile.domain.advertising.dto.AdsInfo;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException;
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest;
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse;
import com.telvilia.mobile.domain.sdp.data.model.RestockException;
import com.telvilia.mobile.domain.sdp.dto.BundleDiscountItemDTO;
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetVO;
import com.telvilia.mobile.domain.sdp.dto.LoyaltyStatus;
import com.telvilia.mobile.domain.sdp.dto.MessageBoxItemDTO;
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
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 상품 상세 Repository
 */
public interface ProductDetailRepository extends Repository {
    /**
     * 상품 상세 정보 지원
     *
     * @param latencyTracker        : latencyTracker
     * @param prefetchAgent         : SdpLandingApiPrefetchAgent
     */
    @NotNull
    Observable<ProductDetailResponse> getLandingProductDetail(@NotNull ProductDetailLandingParam landingParam,
                                                              @NotNull ProductDetailLatencyTracker latencyTracker,
                                                              @Nullable SdpLandingApiPrefetchAgent prefetchAgent,
                                                              @Nullable StatusProvider statusProvider) throws ProductDetailFailException;

    /**
     * 상품 상세 정보 지원
     *
     * @param request        : Request
     * @param prefetch       : prefetch 호출 여부
     */
    @NotNull
    Observable<ProductDetailResponse> getProductDetail(@NotNull ProductDetailRequest request,
                                                       boolean prefetch,
                                                       boolean forceRefresh,
                                                       @Nullable Interceptor<?> requestInterceptor,
                                                       @Nullable DelayInterceptor delayInterceptor,
                                                       @Nullable Interceptor<?> responseInterceptor,
                                                       @Nullable StatusProvider statusProvider)
            throws ProductDetailFailException;

    /**
     * 상품 상세 메세지 박스 정보 조회
     *
     * @param productId    상품 아이디
     * @param extraParams  추가 요청 파라미터
     */
    @NotNull
    Observable<MessageBoxItemDTO> requestIntegratedMessageBox(@Nullable String productId, @Nullable Map<String, ? extends Object> extraParams);

    /**
     * 상품상세 광고 정보 조회
     *
     * @param sdpDisplayViewId 상품상세 광고 display view id
     * @param sdpDisplayId     상품상세 광고 display id
     */
    @NotNull
    Observable<AdsInfo> getAdvertisement(@NotNull String sdpDisplayViewId,
                                         @NotNull String sdpDisplayId,
                                         @NotNull String giftYn,
                                         @NotNull String pickUpEdd
    ) throws IOException;

    /**
     * 재입고 확인 요청
     */
    @NotNull
    Observable<RestockConfirmInfo> confirmRestock(@NotNull String url, @NotNull HttpMethod method) throws RestockException;

    /**
     * SDP 팝업 정보 조회
     */
    @NotNull
    Observable<PopupInfo> getPopup(@NotNull String productId, @Nullable Object itemId);

    /**
     * 상품 Warehouse 정보 요청
     */
    @NotNull
    Observable<WarehouseVO> getWarehouse(@Nullable String warehouseUrl) throws IOException;

    /**
     * 상품 상세 정보 pre loading 을 위한 image url들 응답
     *
     * @param request 상품 상세 정보 요청 정보
     */
    @NotNull
    Observable<PreloadUrlDetail> getPreloadImageUrl(@NotNull ProductDetailRequest request) throws IOException;

    /**
     * FBI 위젯 호출
     */
    @NotNull
    Observable<FbiWidgetVO> getFbiWidget(@Nullable String url) throws IOException;

    /**
     * Fetches the switch-rocket-market widget as a flex box item. The URL may be null, and the
     * caller must handle the declared IOException.
     */
    @NotNull
    Observable<ProductDetailFlexBoxItemDTO> getSwitchRocketMarketWidget(@Nullable String url) throws IOException;

    /**
     * Loads the recently viewed product banner from a nullable URL; like most widget loaders here,
     * it declares IOException.
     */
    @NotNull
    Observable<RecentlyViewedProductBannerVO> getRecentlyViewedProductBanner(@Nullable String url) throws IOException;

    /**
     * Unlike its sibling getSwitchRocketMarketWidget, this variant declares no checked exception,
     * so callers need no try block around the call.
     */
    @NotNull
    Observable<ProductDetailSwitchRocketMarketWithPdd> getSwitchRocketMarketWithPddWidget(@Nullable String url);

    /**
     * 상품 similar items widget
     * */
    @NotNull
    Observable<SimilarItemsVO> getSimilarItemsWidget(@Nullable String url, @Nullable Object extraRequestParams) throws IOException;

    /**
     * SDUI 비동기 위젯
     * */
    @NotNull
    Observable<SingleUWidgetVO> getSduiAsyncWidget(@Nullable String widgetPath, @Nullable Object extraParam) throws IOException;

    /**
     * Returns an RdsCarouselWidgetEntity. extraRequestParams is an untyped, nullable Object, so
     * its shape is up to the implementation.
     */
    @NotNull
    Observable<RdsCarouselWidgetEntity> getRdsCarouselWidget(@Nullable String url, @Nullable Object extraRequestParams) throws IOException;

    /**
     * 상품 oos alternative items widget
     * */
    @NotNull
    Observable<OosAlternativeListVO> getOosAlternatives(@Nullable String url) throws IOException;

    /**
     * Carousel form of getOosAlternatives: it takes the same nullable URL plus extra params and
     * returns the entity type used by getRdsCarouselWidget.
     */
    @NotNull
    Observable<RdsCarouselWidgetEntity> getOosAlternativesCarousel(@Nullable String url, @Nullable Object extraRequestParams) throws IOException;


    /**
     * Fetches a DynamicTemplateEntity from a nullable prefetch URL; getFbtAdInfo returns the same
     * type.
     */
    @NotNull
    Observable<DynamicTemplateEntity> getDcoWidget(@Nullable String preFetchUrl) throws IOException;

    /**
     * Trade-in option widget request; both the prefetch URL and the typed extraParams map may be
     * null.
     */
    @NotNull
    Observable<TradeInOptionWidgetVO> getTradeInOptionWidget(@Nullable String tradeInOptionPreFetchUrl, @Nullable Map<String, Object> extraParams) throws IOException;

    /**
     * Unlike most loaders here, it takes a required vendorItemId instead of a URL and emits
     * SdpMultiNudgeBarVO.
     */
    @NotNull
    Observable<SdpMultiNudgeBarVO> getNudgeBars(@NotNull String vendorItemId) throws IOException;

    /**
     * SDP GPT 서머리 위젯 API 호출
     *
     * @param url SDP GPT summary API 호출
     */
    @NotNull
    Observable<CoupangGPTResponse> getProductSummary(@Nullable String url, @Nullable Object itemId);

    /**
     * SDP GPT 서머리 위젯 피드백 API 호출
     *
     * @param url        URL
     * @param itemFeedback 위젯아이디 , 피드백
     */
    @NotNull
    Completable submitProductSummaryFeedback(@NotNull String url, @NotNull Object itemFeedback);

    /**
     * Bundle discount lookup from a nullable prefetch URL; it declares no checked exception.
     */
    @NotNull
    Observable<BundleDiscountItemDTO> getBundleDiscount(@Nullable final String bundleDetailPreFetchUrl);

    /**
     * SDP 계정 로열티 상태 조회 API
     */
    @NotNull
    Observable<LoyaltyStatus> getLoyaltyStatus(@NotNull final String sdpLoyaltyStatusPreFetchUrl);

    /**
     * SDP 장바구니 인터스티셜 API 호출
     *
     * @param body 서버 요청 파라미터
     */
    @NotNull
    Observable<InterstitialLandingInfo> getCartInterstitial(@Nullable String cartInterstitialPreFetchUrl,
                                                            @Nullable Object body) throws GetCartInterstitialUseCase.InterstitialException;

    /**
     * Loads a DynamicTemplateEntity from a nullable URL with an optional params map, and declares
     * IOException.
     */
    @NotNull
    Observable<DynamicTemplateEntity> getFbtAdInfo(@Nullable String url,
                                                   @Nullable Map<String, Object> params) throws IOException;

    /**
     * Static bridges that fill in default arguments for the two detail loads. Each takes the
     * repository as its first argument, a bit mask saying which arguments to default, and a
     * trailing object that must be null for the call to go through.
     */
    final class DefaultImpls {
        /**
         * Bit 4 sets prefetchAgent to null and bit 8 sets statusProvider to null. No other bit is
         * checked, so landingParam and latencyTracker always pass through unchanged. Example: mask
         * 12 forwards landingParam and latencyTracker with both optional arguments null.
         */
        @NotNull
        public static Observable getLandingProductDetail(ProductDetailRepository productDetailRepository,
                                                         ProductDetailLandingParam landingParam,
                                                         @NotNull ProductDetailLatencyTracker latencyTracker,
                                                         @Nullable SdpLandingApiPrefetchAgent prefetchAgent,
                                                         @Nullable StatusProvider statusProvider,
                                                         int mask,
                                                         Object kObj) throws ProductDetailFailException {
            // A non-null trailing object marks an unsupported super call and ends in the
            // UnsupportedOperationException below.
            if (kObj == null) {
                return productDetailRepository.getLandingProductDetail(
                        landingParam,
                        latencyTracker,
                        (mask & 4) != 0 ? null : prefetchAgent,
                        (mask & 8) != 0 ? null : statusProvider);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLandingProductDetail");
        }

        /**
         * Same scheme with one bit per argument position. Bit 2 sets prefetch to false, 4 sets
         * forceRefresh to false, and 8, 16, 32 and 64 set the request interceptor, delay
         * interceptor, response interceptor and status provider to null; request is never
         * defaulted. Example: mask 6 keeps every interceptor and the provider but sends
         * prefetch=false and forceRefresh=false.
         */
        public static Observable getProductDetail(
                ProductDetailRepository productDetailRepository,
                ProductDetailRequest request,
                boolean prefetch,
                boolean forceRefresh,
                Interceptor interceptor,
                DelayInterceptor delayInterceptor,
                Interceptor interceptor2,
                StatusProvider sdpPrefetchRequestResultListener,
                int mask,
                Object kObj) {
            // Everything runs inside a catch-all so that the checked ProductDetailFailException
            // declared by getProductDetail can escape this method, which itself declares no
            // exceptions.
            try {
                if (kObj == null) {
                    // Each set bit overwrites its parameter with the default for that position;
                    // unset bits leave the caller's value as it was.
                    if ((mask & 2) != 0) {
                        prefetch = false;
                    }

                    if ((mask & 4) != 0) {
                        forceRefresh = false;
                    }

                    if ((mask & 8) != 0) {
                        interceptor = (Interceptor) null;
                    }

                    if ((mask & 16) != 0) {
                        delayInterceptor = (DelayInterceptor) null;
                    }

                    if ((mask & 32) != 0) {
                        interceptor2 = (Interceptor) null;
                    }

                    if ((mask & 64) != 0) {
                        sdpPrefetchRequestResultListener = (StatusProvider) null;
                    }

                    // Forwards to the instance method, so implementations see only fully resolved
                    // arguments.
                    return productDetailRepository.getProductDetail(
                            request,
                            prefetch,
                            forceRefresh,
                            interceptor,
                            delayInterceptor,
                            interceptor2,
                            (mask & 64) != 0 ? null : sdpPrefetchRequestResultListener);
                }

                // Reached only with a non-null trailing object; the catch below rethrows this
                // exception unchanged.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductDetail");
            } catch (Throwable e) {
                // rethrow never returns normally. The throw keyword only satisfies the compiler,
                // and the original exception, checked or not, reaches the caller without wrapping.
                throw rethrow(e);
            }

        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so this throws the exact Throwable it was given.
            // At the call site T is inferred as an unchecked type, which lets checked exceptions
            // pass without a throws clause.
            throw (T) thrown;
        }
    }
}
