/*
 * Mutable block descriptor: blockId starts empty, blockType defaults to "others" and blockInfo
 * starts null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO

class BlockInfoModel {
    var blockId: String = ""
    var blockType: String = "others"
    var blockInfo: SdpBlockInfoVO? = null
}
