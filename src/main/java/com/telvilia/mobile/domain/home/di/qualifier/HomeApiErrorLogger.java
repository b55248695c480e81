/*
 * Marks a JSR-330 qualifier that separates injected bindings of the same type; it is kept in class
 * files but cannot be read by reflection at runtime.
 */
package com.telvilia.mobile.domain.home.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface HomeApiErrorLogger {
}
