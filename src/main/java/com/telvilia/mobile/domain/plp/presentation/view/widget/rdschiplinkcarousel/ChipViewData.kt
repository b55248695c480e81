/*
 * Pairs one chip's link data with the listener that a click on the chip should run.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel

import android.view.View
import com.telvilia.mobile.common.dto.widget.LinkVO

class ChipViewData(
        val linkVO: LinkVO,
        val onClick: View.OnClickListener
)
