/*
 * Qualifier placed on the LatencyInteractor factory; class retention keeps it for compile-time
 * processing but hides it from runtime reflection.
 */
package com.telvilia.mobile.domain.plp.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface RluxHomeLatencyTracker {}
