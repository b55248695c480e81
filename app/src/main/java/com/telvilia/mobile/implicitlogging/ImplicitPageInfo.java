/*
 * Runtime annotation giving a class a domain and page name, readable by reflection and inherited
 * by subclasses of an annotated class.
 */
package com.telvilia.mobile.implicitlogging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.TYPE, AnnotationTarget.CLASS})
public @interface ImplicitPageInfo {
    // Both attributes default to an empty string when left unset.
    String domain() default "";

    String pageName() default "";
}
