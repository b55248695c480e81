/*
 * Method annotation kept at runtime for both Java and Kotlin, so code can read it by reflection to
 * obtain a timeout given as an amount and a unit.
 */
package com.telvilia.mobile.payment.internal.network.retrofit;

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
@kotlin.annotation.Target(
        allowedTargets = {AnnotationTarget.FUNCTION}
)
public @interface RetrofitTimeout {
    // Amount counted in unit; for example value 30 with TimeUnit.SECONDS means thirty seconds,
    // which unit.toMillis(30) turns into 30000.
    long value();

    TimeUnit unit();
}
