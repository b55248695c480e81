/*
 * Declares the cart's coupon and benefit contract. One asynchronous call applies benefits for a
 * product and returns a CartBenefitVO. Synchronous helpers pick benefit ids, build one of two
 * request payload shapes, and accept benefit, id-list or summary data. All update methods return
 * void.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartApiInfo;
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApplyCouponRepository extends Repository {

    /**
     * The URL and logging interactor must be non-null; the applied benefit id list and the money
     * API info may be null.
     */
    @NotNull
    Single<CartBenefitVO> invoke(
            long productId,
            boolean isBundle,
            @NotNull String benefitUrl,
            boolean isDirectCoupang,
            @NotNull CartLoggingInteractor loggingInteract,
            @Nullable List<String> applyBenefitIds,
            @Nullable CartApiInfo couMoneyApiInfo);

    /**
     * Its result has the same type as the isI18n argument of getBenefitId, so callers can pass it
     * straight through.
     */
    boolean isI18nStandardized();

    @NotNull
    String getBenefitId(boolean isI18n, @NotNull String benefitId);

    @NotNull
    String getAppliedBenefitId(@NotNull List<? extends CartCouponItemOld> couponList);

    /**
     * This builder and getStdPayload return different nested RequestPaginationParams types but
     * take the same loading flag.
     */
    @NotNull
    RequestPaginationParams.CouponRequestPayload getPayload(boolean isCouponLoadingPayload);

    @NotNull
    RequestPaginationParams.CouponRequestStdPayload getStdPayload(boolean isCouponLoadingPayload);

    /**
     * Overloaded: this form takes no input, while the next one takes an explicit non-null id list.
     */
    void updateBenefitIdList();

    void updateBenefitIdList(@NotNull List<String> applyBenefitIds);

    void updateBenefitData(@NotNull CartBenefitVO cartBenefitVO);

    /**
     * Accepts a null summary, unlike updateBenefitData, which requires its argument.
     */
    void updateCalculationSectionByCoupon(@Nullable SummarySection summary);
}
