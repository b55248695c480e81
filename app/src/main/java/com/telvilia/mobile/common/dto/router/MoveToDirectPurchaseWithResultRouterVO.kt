/*
 * Router object that passes its type string and MoveToDirectPurchaseWithResultDataVO payload to
 * RouterVO.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

class MoveToDirectPurchaseWithResultRouterVO(type:String, data: MoveToDirectPurchaseWithResultDataVO): RouterVO<MoveToDirectPurchaseWithResultDataVO>(type, data), VO
