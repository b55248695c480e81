package com.telvilia.mobile.common.dto.widget;

import org.jetbrains.annotations.Nullable;

/**
 * 위젯 정보 interface
 */

public interface Widget {

    /**
     * <pre>
     * 위젯 고유 이름을 반환합니다.
     * </pre>
     * @return Id of widget
     */
    @Nullable
    String getName();
}
