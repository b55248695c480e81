package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.vo.JsonCartToggleTnplDTO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TNPL BNPL 토글 기능을 위한 Repository 인터페이스
 */
public interface PayLaterToggleRepository {

    /**
     * BNPL 토글 요청 실행
     *
     * @param mobpContext 모바일 페이로드 컨텍스트
     * @param payLaterSelectedProductIds 토글할 상품 ID 리스트
     * @param enabled Pay Later 활성화 여부 (true: ON, false: OFF)
     * @param otherCancelInterceptor 요청 인터셉터 (선택적)
     * @return BNPL 토글 결과 DTO를 포함한 Single
     */
    @NotNull
    Single<JsonCartToggleTnplDTO> toggle(
            @Nullable String mobpContext,
            @Nullable List<? extends Map<String, ?>> payLaterSelectedProductIds,
            boolean enabled,
            @Nullable Interceptor<?> otherCancelInterceptor
    );

    /**
     * TNPL 항목 업데이트
     *
     * @param jsonTnplProducts TNPL 응답으로 받은 상품 리스트
     * @return 업데이트 성공 여부
     */
    boolean updateTnplItem(@NotNull List<? extends CartProductItem> jsonTnplProducts);

    /**
     * BundleId 기반 항목 교체
     *
     * @param originBundleId 원본 번들 ID
     * @param tnplItem TNPL 업데이트할 상품 아이템
     * @return 교체 성공 여부
     */
    boolean replaceCartProductItemByBundleId(
            @Nullable String originBundleId,
            @NotNull CartProductItem tnplItem
    );

    /**
     * TNPL 기반 속성 업데이트
     *
     * @param origin 원본 상품
     * @param tnpl TNPL 상품 (속성 소스)
     * @return 업데이트 성공 여부
     */
    boolean updateTnplBasedAttributes(
            @Nullable CartProductItem origin,
            @Nullable CartProductItem tnpl
    );
}
