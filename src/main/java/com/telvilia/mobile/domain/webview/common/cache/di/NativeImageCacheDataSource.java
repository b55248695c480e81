/*
 * Dagger qualifier that marks the WebResourceDataSource binding backed by the native image cache,
 * kept in class files for annotation processing.
 */
package com.telvilia.mobile.domain.webview.common.cache.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface NativeImageCacheDataSource {
}
