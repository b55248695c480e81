package com.telvilia.mobile.auth.utils;

import org.jetbrains.annotations.NotNull;

/**
 * 휴대폰 번호 유효성 검사
 */
public interface PhoneValidator {

    /**
     * Callers must pass a non-null phone string, as the annotation requires.
     */
    boolean isValidPhoneNumber(@NotNull final String phone);
}
