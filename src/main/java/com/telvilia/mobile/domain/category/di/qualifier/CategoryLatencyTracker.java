/*
 * Qualifier annotation that lets injection bind and request separate instances of one type.
 */
package com.telvilia.mobile.domain.category.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

/**
 * Kept in class files but not readable at runtime, for both Java and Kotlin callers.
 */
@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface CategoryLatencyTracker {
}
