/*
 * Qualifier recorded by the fragment navigator factory, so its ReviewNavigator is injected only
 * where this annotation is requested; retention is CLASS/BINARY.
 */
package com.telvilia.mobile.domain.review.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface ReviewNavigatorInFragment {
}
