/*
 * Qualifier that separates one binding from others of the same type; it is kept in class files but
 * not readable at runtime.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface CommonAction {
}
