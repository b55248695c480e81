package com.telvilia.mobile.domain.loyalty.common.deeplink;

import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @try 로열티웹뷰에서 결과값을 상위 페이지에 전달합니다.
 *  - useCase가 null 일 경우, 로열티 웹뷰 액티비티를 종료합니다.
 *  - try - LoyaltyEventCallback.notifyEvent - Activity.finish
 * */

public interface LoyaltyEventCallback {
    /**
     * dismissUseCase is nullable. The null case is the activity-finishing path described above.
     */
    void notifyEvent(@NotNull LoyaltyWebEventType loyaltyWebEventType, @Nullable DismissUseCase dismissUseCase);

}
