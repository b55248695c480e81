/*
 * Holds the four callbacks a widget action needs: reading the widget data, its list position and
 * its view, and requesting a refresh. Each getter returns its callback unchanged. Position
 * defaults to RecyclerView.NO_POSITION and refresh defaults to a no-op.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO

/**
 * `UWidgetActionDataProvider`의 기본 구현.
 *
 * - 위젯 이벤트 처리에서 위젯 데이터, 아이템 위치, 뷰를 접근하는 콜백과 갱신 콜백을 제공합니다.
 */
class UWidgetActionDataProviderImpl(
    private val widgetVOProvider: () -> UWidgetVO?,
    private val itemPositionProvider: () -> Int = { RecyclerView.NO_POSITION },
    private val widgetViewProvider: () -> View?,
    private val refresh: (UWidgetRefreshData) -> Unit = { },
) : UWidgetActionDataProvider {
    override fun getWidgetVOProvider(): () -> UWidgetVO? = widgetVOProvider
    override fun getItemPositionProvider(): () -> Int = itemPositionProvider
    override fun getWidgetViewProvider(): () -> View? = widgetViewProvider
    override fun getRefresh(): (UWidgetRefreshData) -> Unit = refresh
}
