/*
 * Marker annotation with no elements, retained at runtime so reflection can detect it.
 */
package com.telvilia.mobile.medusa.binder.annotion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServerDrivenApi {
}
