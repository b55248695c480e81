/*
 * Answers edit-mode queries by invoking the supplied lambdas on every call, so results follow live
 * state rather than a snapshot.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule

class FbiEditModeCheckerImpl(private val isEditEnabled: () -> Boolean,
                             private val isEditMode: () -> Boolean) : FbiEditModeChecker {
    override fun isEditEnabled(): Boolean = isEditEnabled.invoke()

    override fun isEditMode(): Boolean = isEditMode.invoke()
}
