/*
 * Value object holding the bottom button data, which stays null until assigned.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton

import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.foundation.dto.VO

class BottomButtonModel : VO{
    var bottomButton: BottomButtonItemDTO? = null
}
