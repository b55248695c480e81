/*
 * Qualifier that tags the search result page's latency logger so it is injected apart from the
 * list page logger.
 */
package com.telvilia.mobile.domain.seller.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface CollectionSearchResult {
}
