/*
 * Marker annotation with no members. It can go on Java fields and parameters and on Kotlin fields,
 * properties and value parameters. Its retention is SOURCE for both languages, so it does not
 * reach compiled classes.
 */
package com.telvilia.mobile.domain.sdp.dto;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FIELD, AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER})
@Keep
public @interface Local {
}
