package com.telvilia.mobile.domain.checkout.util.precheckout;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * PayAppInstallChecker 인터페이스
 */
public interface PayAppInstallChecker {
    /**
     * 결제 타입에 따라 답이 달라진다
     * @param selectedPayment 결제수단. 없으면 null
     * @return 결제앱이 설치 되었는지 여부
     */
    boolean isInstalledOrUnnecessary(@Nullable HashMap<String, Object> selectedPayment);
}
