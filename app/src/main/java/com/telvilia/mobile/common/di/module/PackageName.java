/*
 * Dagger qualifier annotation, kept in class files but not at runtime, that separates bindings
 * sharing one type.
 */
package com.telvilia.mobile.common.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(
   value = RetentionPolicy.CLASS
)
@kotlin.annotation.Retention(
   value = AnnotationRetention.BINARY
)
public @interface PackageName {
}
