/*
 * Reports test mode as on only when both the general EngMode.ON switch and
 * EngMode.SELLER_TEST_SETTING_ON are on.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.eng.common.EngMode
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker

class SellerStoreTestModeCheckerImpl(
    private val engModeOnOffChecker: EngModeOnOffChecker
) : SellerStoreTestModeChecker {
    override fun isTestModeOn() =
        engModeOnOffChecker.isOn(EngMode.ON) && engModeOnOffChecker.isOn(EngMode.SELLER_TEST_SETTING_ON)
}
