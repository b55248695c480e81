/*
 * Member-less qualifier that tells apart one injected binding from others of the same type; CLASS
 * and Kotlin BINARY retention keep it in class files but not readable by reflection.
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
public @interface DealListGson {
}
