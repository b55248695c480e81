/*
 * Marks a JSR-330 qualifier that tells same-typed bindings apart; both retention settings keep it
 * in bytecode but not at runtime.
 */
package com.telvilia.mobile.domain.home.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface HomeApiValidator {
}
