/*
 * Qualifier marking one binding apart from others of its type. It has class-file retention, so
 * reflection cannot see it.
 */
package com.telvilia.mobile.domain.search.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Qualifier
public @interface SearchLatencyTracker {
}
