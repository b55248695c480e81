/*
 * Qualifier that tags the collection list page bindings, here the list page latency logger and the
 * data source that uses it.
 */
package com.telvilia.mobile.domain.seller.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface CollectionList {
}
