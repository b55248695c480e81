/*
 * Forwards each FlexBoxVO it receives to bindPddFlexBox on the BottomButtonView captured when this
 * instance was constructed.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

internal class ViewModelObservingBindFlexBoxReference(
    private val view: BottomButtonView
) : (FlexBoxVO) -> Unit {
    override fun invoke(vo: FlexBoxVO) {
        view.bindPddFlexBox(vo)
    }
}
