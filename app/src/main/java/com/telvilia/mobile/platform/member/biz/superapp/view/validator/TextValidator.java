package com.telvilia.mobile.platform.member.biz.superapp.view.validator;

import org.jetbrains.annotations.NotNull;

/**
 * Text is non-null, so each implementation decides for itself whether an empty string passes.
 */
public interface TextValidator {
    /**
     * 유효성 체크 수행
     *
     * @return true 인경우 성공
     */
    boolean validate(final @NotNull String text);
}
