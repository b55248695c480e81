/*
 * Exposure controller whose handler ignores the view, position and entity, so no exposure is
 * processed.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity

class DefaultExposureController : ExposureController {
    override fun processExposure(srcView: View, position: Int, entity: CommonListEntity?) {

    }
}
