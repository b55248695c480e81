/*
 * Tags code with a feature-flag test key and option, which default to an empty key and "false".
 * The annotation exists only in source, and repeated uses collect into MultiFFTest.
 */
package com.telvilia.mobile.common.abtest.annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
@Repeatable(MultiFFTest.class)
public @interface FFTest {
    @NonNull
    String testKey() default "";

    @NonNull
    String option() default "false";
}
