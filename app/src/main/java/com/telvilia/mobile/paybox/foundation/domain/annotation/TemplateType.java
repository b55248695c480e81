/*
 * Class-level annotation carrying one string value, kept at runtime for reflection. Kotlin and
 * Java retention and target rules are both declared so each toolchain sees them.
 */
package com.telvilia.mobile.paybox.foundation.domain.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
public @interface TemplateType {

    String value();
}
