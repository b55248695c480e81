/*
 * Finds the first validation entry whose number pattern the input text fails to match, so callers
 * get the entry to report.
 */
package com.telvilia.mobile.common.domain.findingvechicle

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInputValidationVO
import com.telvilia.mobile.foundation.arch.UseCase
import java.util.regex.Pattern

class GetTireNumberInputValidationUseCase: UseCase {

    fun findFirstInvalidNumberInput(inputPlaceholderTextList: List<FindingVehicleInputValidationVO>?, text: CharSequence): FindingVehicleInputValidationVO? {
        inputPlaceholderTextList?.also { list ->
            list.forEach {
                // Entries without a number pattern are skipped; a null list, an empty list or all
                // patterns matching gives null, and Pattern.matches requires the whole text to
                // match.
                val numberRegEx = it.numberRegEx ?: return@forEach
                if (!Pattern.matches(numberRegEx, text)) {
                    return it
                }
            }
        }

        return null
    }
}
