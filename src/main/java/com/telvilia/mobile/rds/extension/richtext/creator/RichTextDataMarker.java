/*
 * Kotlin DSL marker: inside builders annotated with it, outer receivers cannot be used implicitly.
 */
package com.telvilia.mobile.rds.extension.richtext.creator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@DslMarker
@Retention(RetentionPolicy.RUNTIME)
public @interface RichTextDataMarker {
}
