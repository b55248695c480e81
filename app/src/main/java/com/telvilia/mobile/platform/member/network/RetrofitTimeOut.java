/*
 * Annotation for methods, kept at runtime and visible to both Java and Kotlin reflection, that
 * holds a timeout amount and its TimeUnit.
 */
package com.telvilia.mobile.platform.member.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION})
public @interface RetrofitTimeOut {
    // Neither value has a default, so every use must set both; the amount is counted in the unit
    // given by timeUtil.
    public int timeOutVal();

    public TimeUnit timeUtil();
}
