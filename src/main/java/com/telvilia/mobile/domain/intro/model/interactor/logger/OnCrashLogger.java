/*
 * Declares no members, so it adds nothing beyond its type.
 */
package com.telvilia.mobile.domain.intro.model.interactor.logger;

public interface OnCrashLogger {
}
