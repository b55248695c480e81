/*
 * Qualifier used to pick a specific binding where several share a type. It is stored in class
 * files, not kept at run time.
 */
package com.telvilia.mobile.domain.search.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Qualifier
public @interface SearchLatencyAddImageLoadTracker {
}
