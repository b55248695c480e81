/*
 * Declares one logging method per marketing event, and each method takes its own typed event
 * object that must not be null. The events cover sign-in and sign-up, checkout and purchase, cart
 * changes, search, item views, and WOW membership start and cancel. Implementations decide where
 * each event goes, and the interface fixes no order between calls.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.common.logger.event.AddToCartEvent;
import com.telvilia.mobile.common.logger.event.BeginCheckoutEvent;
import com.telvilia.mobile.common.logger.event.CancelWowMembershipEvent;
import com.telvilia.mobile.common.logger.event.FirstPurchaseEvent;
import com.telvilia.mobile.common.logger.event.LoginEvent;
import com.telvilia.mobile.common.logger.event.PurchaseEvent;
import com.telvilia.mobile.common.logger.event.RegistrationEvent;
import com.telvilia.mobile.common.logger.event.RemoveFromCartEvent;
import com.telvilia.mobile.common.logger.event.SearchEvent;
import com.telvilia.mobile.common.logger.event.StartWowTrialEvent;
import com.telvilia.mobile.common.logger.event.ViewCartEvent;
import com.telvilia.mobile.common.logger.event.ViewItemEvent;
import com.telvilia.mobile.common.logger.event.ViewItemsEvent;

import org.jetbrains.annotations.NotNull;

public interface MarketingAnalyticLogger {

    // 로그인
    void logLogin(@NotNull LoginEvent event);

    // 회원가입
    void logRegistration(@NotNull RegistrationEvent event);

    // 결제 시작
    void logBeginCheckout(@NotNull BeginCheckoutEvent event);

    // 첫결제.
    void logFirstPurchase(@NotNull FirstPurchaseEvent event);

    /**
     * Takes the same FirstPurchaseEvent type as logFirstPurchase, so the two differ only by which
     * method the caller picks, and the implementation defines how each is reported.
     */
    void logInitiatePurchase(@NotNull FirstPurchaseEvent event);

    // 결제 완료
    void logPurchase(@NotNull PurchaseEvent event);

    // 장바구니 추가
    void logAddToCart(@NotNull AddToCartEvent event);

    // 장바구니 삭제
    void logRemoveFromCart(@NotNull RemoveFromCartEvent event);

    // 검색
    void logSearch(@NotNull SearchEvent event);

    // 상품 ID 리스트 뷰
    void logViewItems(@NotNull ViewItemsEvent event);
    
    // 상품 상세
    void logViewItem(@NotNull ViewItemEvent event);

    // 장바구니 진입
    void logViewCart(@NotNull ViewCartEvent event);

    // WOW 멤버십 시작
    void logStartWowTrial(@NotNull StartWowTrialEvent event);

    // WOW 멤버십 해제
    void logCancelWowMembership(@NotNull CancelWowMembershipEvent event);
}
