/*
 * Pairs one chip's link data with the listener that the chip gets for clicks.
 */
package com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel

import android.view.View
import com.telvilia.mobile.common.dto.widget.LinkVO

class ChipViewData (
    val linkVO: LinkVO,
    val onClick: View.OnClickListener
)
