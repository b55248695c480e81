/*
 * Links product unit styles to the A/B test flags for their orientation.
 */
package com.telvilia.mobile.commonui.rds.productunit

import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.module.CommonABTest

/**
 * Recomputed on each read; a HORIZONTAL style checks only the horizontal flag, and a VERTICAL one
 * checks only the vertical flag.
 */
val ProductUnitStyle.isOrientationTestEnabled: Boolean
    get() = (this.orientation == ProductUnitOrientation.HORIZONTAL && CommonABTest.isHorizontalStyleEnabled()) ||
            (this.orientation == ProductUnitOrientation.VERTICAL && CommonABTest.isVerticalStyleEnabled())
