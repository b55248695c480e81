/*
 * Returns the first validation entry whose number pattern fails to match the whole text, skipping
 * entries without a pattern. Gives null when every pattern matches or the list is null.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInputValidationVO
import com.telvilia.mobile.common.usecase.SyncUseCase
import java.util.regex.Pattern

class GetTireNumberInputValidationUseCase : SyncUseCase {
  fun findNumberInputValidation(validationList: List<FindingVehicleInputValidationVO>?, text: CharSequence): FindingVehicleInputValidationVO? {
    validationList?.forEach {
      it.numberRegEx?.run {
        if (!Pattern.matches(this, text)) {
          return it
        }
      }
    }
    return null
  }
}
