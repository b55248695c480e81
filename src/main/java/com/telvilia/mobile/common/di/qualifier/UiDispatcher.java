/*
 * Member-less qualifier for telling apart an injected binding of the same type; CLASS and Kotlin
 * BINARY retention keep it in class files only, not visible to reflection.
 */
package com.telvilia.mobile.common.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(
   RetentionPolicy.CLASS
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface UiDispatcher {
}
