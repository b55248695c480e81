/*
 * Container that lets ABTest be repeated on one element. It shares ABTest's source-only retention
 * and its targets.
 */
package com.telvilia.mobile.common.abtest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
public @interface MultiABTest {
    ABTest[] value();
}
