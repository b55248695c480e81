/*
 * Qualifier that separates one Dagger binding from others sharing its type; it is retained in
 * bytecode only, so runtime reflection cannot see it.
 */
package com.telvilia.mobile.domain.plp.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface PlpAvailabilityValidator {
}
