/*
 * A no-op StickyCommonEntityViewController: handle ignores the entity, view and position.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity

class DummyStickyCommonEntityViewControllerImpl: StickyCommonEntityViewController {
    override fun handle(entity: CommonListEntity?, sourceView: View, position: Int) = Unit
}
