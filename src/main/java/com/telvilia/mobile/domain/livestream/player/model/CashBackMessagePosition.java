/*
 * Marker annotation with no members, kept only in source for both Java and Kotlin, so the compiler
 * discards it and nothing sees it at runtime.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface CashBackMessagePosition {
}
