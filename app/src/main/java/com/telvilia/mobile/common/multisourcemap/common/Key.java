package com.telvilia.mobile.common.multisourcemap.common;

import org.jetbrains.annotations.NotNull;

public interface Key {
    /**
     * Name used to look the value up in a DataSource.
     */
    @NotNull String getKey();
    /** 유일한 값으로 사용하지 않아야함. identifier 가 아니며 로그타입 선정 등에 사용 */
    int getFlags();
}
