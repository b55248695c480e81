/*
 * Builds request bodies for the biometric login endpoints and interprets their responses. Every
 * builder wraps the channel in a BiometricLoginClientContext and passes fixed string constants
 * positionally between the named arguments, so their order must match the request constructors.
 * The response helpers compare strings exactly, so any difference in case or spelling makes them
 * return false.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricType

fun createLoginContextRequest(
        channel: String,
): BiometricLoginContextRequestNew {
    return BiometricLoginContextRequestNew(
            clientContext = BiometricLoginClientContext(serviceChannel = channel),
            "COUPANG",
            "BIOMETRIC",
    )
}

/**
 * biometricType.name sends the enum constant's name, so renaming a BiometricType constant changes
 * what is sent.
 */
fun createRegisterRequest(
        channel: String,
        challenge: String,
        credentialId: String,
        biometricType: BiometricType,
        publicKey: String,
        algorithm: String,
): RegisterBiometricRequestNew {
    return RegisterBiometricRequestNew(
            clientContext = BiometricLoginClientContext(serviceChannel = channel),
            challenge = challenge,
            "CHALLENGE",
            "COUPANG",
            "BIOMETRIC",
            credential = RegisterBiometricCredential(
                    credentialId = credentialId,
                    deviceMetadata = CredentialMetadata(
                            algorithm = algorithm,
                            publicKey = publicKey,
                    ),
            ),
            preferences = RegisterBiometricRequestMetadata(
                    authenticatorType = biometricType.name,
            ),
    )
}

fun createDeleteRequest(
        channel: String,
        credentialId: String,
        isDeleteOnServer: Boolean,
): DeleteBiometricRequestNew {
    return DeleteBiometricRequestNew(
            clientContext = BiometricLoginClientContext(serviceChannel = channel),
            "COUPANG",
            "BIOMETRIC",
            filter = DeleteBiometricRequestFilter(credentialId = credentialId),
            deleteOnServer = isDeleteOnServer,
    )
}

/**
 * Nullable receiver: a null response counts as failure rather than throwing.
 */
fun BiometricLoginResponse?.isSuccess(): Boolean {
    return this?.code == "SUCCESS"
}

/**
 * A null conflict list gives false and null entries are skipped; true only if some entry matches
 * all three fields.
 */
fun RegisterableResponse.hasAlreadyClaimedConflict() =
    conflicts?.any { it != null && it.isAlreadyClaimedConflict() } == true

/**
 * All three fields must match, e.g. the right reasonCode with subject "SELF" still gives false.
 */
private fun RegisterableConflict.isAlreadyClaimedConflict(): Boolean {
    return reasonCode == "ALREADY_CLAIMED_BY_ANOTHER_MEMBER" &&
            subject == "DEVICE" &&
            ownership == "OTHER_USER"
}

fun RegisterableResponse.hasAlreadyBoundConflict() =
    conflicts?.any { it != null && it.isAlreadyBoundConflict() } == true

/**
 * Same all-fields match as isAlreadyClaimedConflict, with its own three expected values.
 */
private fun RegisterableConflict.isAlreadyBoundConflict(): Boolean {
    return reasonCode == "ALREADY_BOUND_TO_ANOTHER_DEVICE" &&
            subject == "SELF" &&
            ownership == "USER"
}
