/*
 * Bottom sheet dialog that applies the bg_rds_bottom_sheet drawable, loaded through
 * getDrawableSafely, to its container after the base onCreate runs.
 */
package com.telvilia.mobile.rds.units.bottomsheet

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.R

class ImageBottomSheetDialog protected constructor() : RDSBottomSheetDialog(null as Context, 0) {
    private var container: FrameLayout? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call applies the background only while container is non-null.
        container?.setBackgroundDrawable(context.getDrawableSafely(R.drawable.bg_rds_bottom_sheet))
    }

    open class Builder
}
