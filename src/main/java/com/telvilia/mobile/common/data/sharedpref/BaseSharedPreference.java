package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

/**
 * shared preference data class 들에 모두 필요한 fundamental 인터페이스를 정의
 */
public interface BaseSharedPreference {

    /**
     * Backing store of the implementation. It must never be null.
     */
    @NotNull
    CoupangSharedPref getPref();

}
