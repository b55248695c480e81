/*
 * Reads one stored suppressed time as a long and takes no arguments.
 */
package com.telvilia.mobile.common.domain.member;

public interface GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase {
    long getSuppressedTime();
}
