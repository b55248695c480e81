package com.telvilia.mobile.domain.sdp.interfaces.deeplink;

import android.content.Context;

import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ProductDetail 화면으로 이동하기 위해 사용하는 dispatcher 인터페이스
 */
public interface ProductDetailPageDispatcher {
    /**
     * VP 객체와 displayItem을 넘겨받는 interface
     * @param context
     * @param item
     * @param displayItem
     * @param extra
     */
    void moveToDetailByEntity(@Nullable Context context, @NotNull ProductVitaminEntity item, @NotNull DisplayItemVO displayItem, @Nullable ExtraDTO extra);

    /**
     * VP 객체를 넘겨받는 interface
     * @param context
     * @param item
     * @param extra
     */
    void moveToDetailByEntity(@Nullable Context context, @NotNull ProductVitaminEntity item, @Nullable ExtraDTO extra);

    /**
     * displayItem 기반으로 sdp에 요청 시
     * @param context 선택
     * @param packageId 필수
     * @param input 필수
     * @param exposedExtraData 선택
     * @param extra 필수
     */
    void moveToDetailByDisplayItem(@Nullable Context context,
                                   @NotNull String packageId,
                                   @NotNull Map<String, ?> input,
                                   @Nullable String exposedExtraData,
                                   @NotNull ExtraDTO extra);

    /**
     * vp 없이 productId, vendorItemId 최소한 값 기반으로 sdp에 요청 시
     * @param context 선택
     * @param vendorItemId 선택
     * @param productId 필수
     * @param extra 필수
     */
    void moveToDetailByProductId(@Nullable Context context, @Nullable String vendorItemId,
                                 @NotNull String productId, @NotNull ExtraDTO extra);

    /**
     * MoveToProductDetailVO 기반으로 sdp에 요청 시
     * @param context
     * @param vo
     * @param extra
     */
    void moveToDetailByAction(@Nullable Context context, @NotNull MoveToProductDetailVO vo, @Nullable ExtraDTO extra);
}
