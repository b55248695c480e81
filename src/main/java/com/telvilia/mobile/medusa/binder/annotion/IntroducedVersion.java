/*
 * Marker annotation with no elements for methods and types; SOURCE retention keeps it out of class
 * files, so it cannot be read by reflection.
 */
package com.telvilia.mobile.medusa.binder.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface IntroducedVersion {
}
