/*
 * Models the dialog's two description states: Initial, or Fail carrying an optional system
 * message.
 */
package com.telvilia.mobile.paybox.ui.components

sealed interface BiometricPromptDescription {
    data object Initial : BiometricPromptDescription

    data class Fail(val systemMessage: String?) : BiometricPromptDescription
}
