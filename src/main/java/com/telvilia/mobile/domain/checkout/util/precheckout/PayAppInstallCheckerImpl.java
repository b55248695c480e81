package com.telvilia.mobile.domain.checkout.util.precheckout;

import java.util.HashMap;

/**
 * PayAppInstallChecker 의 실제 구현
 */
public final class PayAppInstallCheckerImpl  implements PayAppInstallChecker{

    /**
     * 결제 타입에 따라 답이 달라진다
     *
     * @param selectedPayment 결제수단. 없으면 null
     * @return 결제앱이 설치 되었는지 여부
     */
    @Override
    public boolean isInstalledOrUnnecessary(HashMap<String, Object> selectedPayment) {
        // A new checker is built for every call, and a null payment is passed straight through to
        // it.
        return new LinePayAppInstallChecker(selectedPayment, null).check();
    }


}
