/*
 * Runs the same search as the number check, but against each entry's owner pattern. The first
 * entry whose pattern does not match the entire text is returned, otherwise null.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInputValidationVO
import com.telvilia.mobile.common.usecase.SyncUseCase
import java.util.regex.Pattern

class GetTireOwnerInputValidationUseCase : SyncUseCase {
  fun findOwnerInputValidation(validationList: List<FindingVehicleInputValidationVO>?, text: CharSequence): FindingVehicleInputValidationVO? {
    validationList?.forEach {
      it.ownerRegEx?.run {
        if (!Pattern.matches(this, text)) {
          return it
        }
      }
    }
    return null
  }
}
