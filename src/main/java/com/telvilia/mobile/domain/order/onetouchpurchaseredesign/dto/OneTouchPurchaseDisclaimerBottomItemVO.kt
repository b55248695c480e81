/*
 * Data subtype wrapping a nullable list of link texts for the bottom disclaimers.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.domain.order.dto.Data

data class OneTouchPurchaseDisclaimerBottomItemVO(
        val disclaimersBottomData: List<LinkTextVO>?
): Data()
