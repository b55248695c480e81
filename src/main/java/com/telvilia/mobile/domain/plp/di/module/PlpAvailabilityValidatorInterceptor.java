/*
 * Dagger qualifier; a provider and its injection site must both carry it to match, and its binary
 * retention keeps it out of runtime reflection.
 */
package com.telvilia.mobile.domain.plp.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface PlpAvailabilityValidatorInterceptor {
}
