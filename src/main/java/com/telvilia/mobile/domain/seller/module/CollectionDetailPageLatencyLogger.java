/*
 * Qualifier that picks out the collection detail page's latency logger from other bindings of the
 * same type.
 */
package com.telvilia.mobile.domain.seller.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface CollectionDetailPageLatencyLogger {
}
