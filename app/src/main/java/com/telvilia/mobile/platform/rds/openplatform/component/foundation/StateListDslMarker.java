/*
 * Kotlin DSL marker, retained at runtime, that keeps nested state-list builders from implicitly
 * reaching outer receivers.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@Retention(RetentionPolicy.RUNTIME)
@DslMarker
public @interface StateListDslMarker {
}
