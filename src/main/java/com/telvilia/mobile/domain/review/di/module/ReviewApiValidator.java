/*
 * Qualifier annotation that separates bindings of the same type; CLASS/BINARY retention keeps it
 * in bytecode but not at runtime.
 */
package com.telvilia.mobile.domain.review.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface ReviewApiValidator {
}
