package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.Nullable;

/**
 * 체크 여부를 나타내는 인터페이스.
 */
public interface Checkable {
    /**
     * Nullable: callers must handle null as a third state besides true and false.
     */
    @Nullable
    Boolean isChecked();

    @Nullable
    Boolean isEnabled();

    /**
     * 컴포넌트 별로 필수 데이터가 다 채워져 있는지 확인
     */
    boolean isMandatoryDataFilled();

}
