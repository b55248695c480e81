/*
 * Contract for two network calls that report through Kotlin function callbacks. A coupon info
 * request yields a deal list. A remove-from-cart request succeeds with an untyped result. Params
 * may be null in both, and cancel is provided alongside.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonListVFPInteractor {
    void requestCouponInfoApi(@NotNull String couponUrl,
                              @Nullable Map<String, ?> params,
                              @NotNull Function1<? super DealListVO, Unit> onSuccess,
                              @NotNull Function0<Unit> onFailure);

    /**
     * The success value is typed Object, so callers must cast it themselves.
     */
    void requestRemoveFromCartApi(@NotNull String url,
                                  @Nullable Map<String, ?> params,
                                  @NotNull Function1<Object, Unit> onSuccess,
                                  @NotNull Function0<Unit> onFailure);

    void cancel();
}
