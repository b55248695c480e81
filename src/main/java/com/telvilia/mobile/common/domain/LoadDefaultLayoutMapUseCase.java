package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.foundation.arch.UseCase;

/**
 * 디폴트 레이아웃 매핑 데이터를 불러오는 기능.
 */

public interface LoadDefaultLayoutMapUseCase extends UseCase {
    /*
     * 디폴트 레이아웃 매핑 데이터 로딩 기능.
     */
    void invoke();
}
