/*
 * Marker annotation for classes, methods and fields, kept at runtime so reflection can read it,
 * with an optional reason text.
 */
package com.telvilia.mobile.domain.search.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@kotlin.annotation.Target(allowedTargets = {
        AnnotationTarget.FUNCTION,
        AnnotationTarget.CLASS,
        AnnotationTarget.FIELD
})
public @interface IgnoreInGeneratedCoverageReport {
    // Optional note on why the element is marked; callers may leave it out.
    String reason() default "";
}
