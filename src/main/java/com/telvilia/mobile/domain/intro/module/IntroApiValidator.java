package com.telvilia.mobile.domain.intro.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

/**
 * Intro 전용 [EcommerceAbnormalApiValidationInterceptor]를 구분하는 Hilt qualifier.
 */
@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface IntroApiValidator {
}
