/*
 * Handles widget-refresh entries: the old widget is removed through the shared WidgetListOperator,
 * its replacement content is rebuilt from the same operator, and the result is published as an
 * OnNewPlugin view state on the LiveData this class gets by delegating ViewStateHolder to
 * ViewStateHolderImpl.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.common.dto.widget.WidgetRefreshEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.buildRefreshInfo
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

class RefreshWidgetOperator : WidgetOperator, ViewStateHolder by ViewStateHolderImpl() {

    companion object {
        const val TAG = "RefreshWidgetOperator"
    }

    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        L.log(TAG, "update $entity")

        // Any entity that is not a WidgetRefreshEntity is ignored. The removal below runs before
        // the rebuild, so if buildRefreshInfo returns null the widget stays removed and no view
        // state is emitted.
        val refreshInfo = entity as? WidgetRefreshEntity ?: return

        // 기존 정보 삭제
        widgetListOperator.lazyRemoveWidget(refreshInfo)

        // refresh 정보 재구성
        val contents = buildRefreshInfo(refreshInfo, widgetListOperator, widgetListOperator) ?: return

        // OnNewPlugin 발생으로 업데이트 실행
        mutableState.value = WidgetListContract.ViewState.OnNewPlugin(
            WidgetGroupEntity(
                entityType = refreshInfo.getEntityType(),
                contents = listOf(contents)
            )
        )
    }

    /**
     * Nothing to reset here, because the only state is the delegated LiveData.
     */
    override fun clear() {}
}
