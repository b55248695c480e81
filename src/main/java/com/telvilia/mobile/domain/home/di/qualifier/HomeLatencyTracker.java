/*
 * Marks a JSR-330 qualifier for picking one binding among several of the same type; it is recorded
 * in class files only, not at runtime.
 */
package com.telvilia.mobile.domain.home.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface HomeLatencyTracker {
}
