/*
 * Dependency-injection qualifier, kept at runtime, whose value names an RdsLoggingManipulator
 * subclass so injection points can pick a binding by that class.
 */
package com.telvilia.mobile.common.dto.uwidget;

import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RdsLoggingManipulatorQualifier {
    Class<? extends RdsLoggingManipulator> value();
}
