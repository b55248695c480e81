/*
 * Models the outcome of a biometric authentication: the singleton Success, or one of several Error
 * cases, each carrying a message. Because both levels are sealed, a `when` over a status can cover
 * every case without an else branch.
 */
package com.telvilia.mobile.platform.member.biometric

sealed class BiometricAuthenticationStatus {
    data object Success : BiometricAuthenticationStatus()

    /**
     * Each subclass passes its message to this constructor and also overrides the property, so the
     * message is part of that data class's equality and toString.
     */
    sealed class Error(open val message: String) : BiometricAuthenticationStatus() {
        data class ErrorCanceled(override val message: String) : Error(message)
        data class HardwareUnavailable(override val message: String) : Error(message)
        data class HardwareNotSupported(override val message: String) : Error(message)
        data class KeyGuardNotSecure(override val message: String) : Error(message)
        data class Lockout(override val message: String) : Error(message)
        data class LockoutPermanent(override val message: String) : Error(message)
        data class NoneEnrolled(override val message: String) : Error(message)
        data class NoSpace(override val message: String) : Error(message)
        data class Timeout(override val message: String) : Error(message)
        data class UnableToProcess(override val message: String) : Error(message)
        data class UserCanceled(override val message: String) : Error(message)
        data class Unknown(override val message: String) : Error(message)
    }
}
