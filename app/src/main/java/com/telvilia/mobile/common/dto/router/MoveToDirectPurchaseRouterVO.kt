/*
 * Router object that passes its type string and MoveToDirectPurchaseDataVO payload to RouterVO.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

class MoveToDirectPurchaseRouterVO(type:String, data: MoveToDirectPurchaseDataVO): RouterVO<MoveToDirectPurchaseDataVO>(type, data), VO
