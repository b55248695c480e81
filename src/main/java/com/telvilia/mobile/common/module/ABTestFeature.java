/*
 * Runtime-retained method annotation used as a Dagger map key; because unwrapValue is false, the
 * whole annotation, test id plus option, forms the key.
 */
package com.telvilia.mobile.common.module;

import androidx.annotation.NonNull;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey(unwrapValue = false)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ABTestFeature {
    int testId() default 0;

    @NonNull String option() default "A";
}
