/*
 * Contract taking a list position and an integer interest value, both plain ints whose range the
 * signature does not enforce.
 */
package com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface UpdateUserInterestInNoHitSuggestedResultUseCase extends UseCase {
    void invoke(int position, int userInterest);
}
