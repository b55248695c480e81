package com.telvilia.mobile.domain.mycoupang.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

/**
 * Returns a primitive int, so a missing count can never surface as null.
 */
public interface GetGwLingoPopupCountUseCase extends UseCase {
    /**
     * 팝업 노출 카운트를 반환한다.
     * @return 팝업 노출 카운트
     */
    int invoke();
}
