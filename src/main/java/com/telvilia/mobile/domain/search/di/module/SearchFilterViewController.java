/*
 * Qualifier that separates bindings of one type. It is kept in class files but cannot be read by
 * reflection at run time.
 */
package com.telvilia.mobile.domain.search.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Qualifier
public @interface SearchFilterViewController {
}
