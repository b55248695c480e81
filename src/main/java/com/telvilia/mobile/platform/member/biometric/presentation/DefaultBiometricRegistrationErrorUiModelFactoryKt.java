/*
 * Final class with no members, so it offers nothing to call.
 */
package com.telvilia.mobile.platform.member.biometric.presentation;

public final class DefaultBiometricRegistrationErrorUiModelFactoryKt {
}
