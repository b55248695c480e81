/*
 * Dagger qualifier that tells apart bindings of the same type; the Java and Kotlin retention
 * settings both keep it in bytecode but not at runtime.
 */
package com.telvilia.mobile.domain.plp.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface PlpApiSecondaryValidator {
}
