/*
 * Marks a JSR-330 qualifier that tells a second binding of an already bound type apart; its
 * retention is binary, so it does not exist at runtime.
 */
package com.telvilia.mobile.domain.home.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface HomeSecondaryApiValidator {
}
