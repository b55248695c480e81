/*
 * Keeps the given AdvertisingABTest and a HashSet of keys of any type as private state.
 */
package com.telvilia.mobile.domain.advertising.logger

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest

class UEDuplicate(
       advertisingABTest: AdvertisingABTest
){
    private val abTest = advertisingABTest
    private val keys = HashSet<Any>()
}
