/*
 * Takes a flag and a long key for a conditional suppression update.
 */
package com.telvilia.mobile.common.domain.member;

public interface UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase {
    void updateIfNeeded(boolean isSuppressed, long uniqueKey);
}
