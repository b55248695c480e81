/*
 * Declares an injection qualifier that is kept in class files but not at runtime, so a binding and
 * an injection point match only when both are marked with it.
 */
package com.telvilia.mobile.domain.search.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface SearchApiValidator { }
