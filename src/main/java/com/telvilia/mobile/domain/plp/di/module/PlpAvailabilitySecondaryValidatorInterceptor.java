/*
 * Dagger qualifier annotation; matching CLASS and BINARY retention keep Java and Kotlin tooling
 * aligned, and injection sites must carry it to receive the marked binding.
 */
package com.telvilia.mobile.domain.plp.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface PlpAvailabilitySecondaryValidatorInterceptor {
}
