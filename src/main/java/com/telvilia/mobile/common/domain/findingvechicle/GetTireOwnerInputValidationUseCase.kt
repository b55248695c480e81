/*
 * Finds the first validation entry whose owner pattern the input text fails to match, so callers
 * get the entry to report.
 */
package com.telvilia.mobile.common.domain.findingvechicle

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInputValidationVO
import com.telvilia.mobile.foundation.arch.UseCase
import java.util.regex.Pattern

class GetTireOwnerInputValidationUseCase: UseCase {

    fun findFirstInvalidOwnerInput(inputPlaceholderTextList: List<FindingVehicleInputValidationVO>?, text: CharSequence): FindingVehicleInputValidationVO? {
        inputPlaceholderTextList?.also { list ->
            list.forEach {
                // Entries without an owner pattern are skipped; a null list, an empty list or all
                // patterns matching gives null, and Pattern.matches requires the whole text to
                // match.
                val ownerRegEx = it.ownerRegEx ?: return@forEach
                if (!Pattern.matches(ownerRegEx, text)) {
                    return it
                }
            }
        }

        return null
    }
}
