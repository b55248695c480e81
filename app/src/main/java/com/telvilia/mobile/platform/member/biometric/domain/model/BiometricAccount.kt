/*
 * Holds one account's biometric login record; every field has a default, so BiometricAccount()
 * builds an empty, disabled record.
 */
package com.telvilia.mobile.platform.member.biometric.domain.model

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.dto.AccountType

data class BiometricAccount(
    val email: String = "",
    val memberSrl: String = "",
    val accountType: AccountType = AccountType.PERSONAL,
    val loginTimestamp: Long = -1,
    val keyInformation: KeyInformation = KeyInformation(),
) : VO {

  /**
   * Only memberSrl decides this; email and the other fields are ignored.
   */
  val isEnabled: Boolean
    get() = memberSrl.isNotEmpty()
}
