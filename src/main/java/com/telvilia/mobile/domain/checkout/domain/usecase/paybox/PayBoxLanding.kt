/*
 * Result of loading the pay box landing: data list plus optional page data.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO

class PayBoxLanding(
    val dataList: List<Data>,
    val pageData: PageDataVO?
)
