/*
 * Wraps the two nudge values in a BottomNudgeUpdate and hands it to the repository; unlike the
 * subscribe use case, it does no enabled check.
 */
package com.telvilia.mobile.domain.search.domain.impl.bottomnudge

import com.telvilia.mobile.common.dto.search.NudgingData
import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeRepository
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase
import com.telvilia.mobile.domain.search.dto.bottomnudge.BottomNudgeUpdate

class UpdateBottomNudgeUseCaseImpl constructor(
        private val repository: BottomNudgeRepository
) : UpdateBottomNudgeUseCase {

    override fun invoke(nudge: NudgingData?, nudgeAdditional: NudgingData?) {
        // Both values are passed on exactly as given, nulls included.
        repository.updateBottomNudge(BottomNudgeUpdate(
                nudge = nudge,
                nudgeAdditional = nudgeAdditional
        ))
    }
}
