/*
 * Qualifier that selects a binding by a QualifierScopeType value; RUNTIME retention on both the
 * Java and Kotlin side keeps it readable by reflection at run time.
 */
package com.telvilia.mobile.common.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(
   RetentionPolicy.RUNTIME
)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface ScopeQualifier {
   QualifierScopeType scope();
}
