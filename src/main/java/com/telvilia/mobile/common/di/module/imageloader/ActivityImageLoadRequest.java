/*
 * Qualifier, kept in class files but not at runtime, that marks the activity-scoped image-loading
 * bindings, keeping them apart from same-typed application ones.
 */
package com.telvilia.mobile.common.di.module.imageloader;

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
public @interface ActivityImageLoadRequest {
}
