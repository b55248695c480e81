/*
 * Qualifier marking the SDP-specific EcommerceAbnormalApiValidationInterceptor binding. It is kept
 * in class files but not at runtime.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface SdpApiValidator {
}
