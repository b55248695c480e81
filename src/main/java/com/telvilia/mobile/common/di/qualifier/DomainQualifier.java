/*
 * Qualifier that selects a binding by a QualifierDomainType value; RUNTIME retention on both the
 * Java and Kotlin side keeps it readable by reflection.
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
public @interface DomainQualifier {
   QualifierDomainType domain();
}
