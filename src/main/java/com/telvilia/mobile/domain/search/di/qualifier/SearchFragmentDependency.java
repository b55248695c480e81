package com.telvilia.mobile.domain.search.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

/**
 * Qualifier for SearchFragment-scoped dependencies.
 */
@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface SearchFragmentDependency {
}
