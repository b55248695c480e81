/*
 * Tags code with an A/B test's market, test id and option. SOURCE retention means the compiler
 * discards the annotation, so only source-level tools can read it. Repeated uses are grouped in
 * MultiABTest.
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
@Repeatable(MultiABTest.class)
public @interface ABTest {
    @NonNull
    Market market() default Market.CHECK_XPC;

    int testId() default 0;

    @NonNull
    String option() default "A";
}
