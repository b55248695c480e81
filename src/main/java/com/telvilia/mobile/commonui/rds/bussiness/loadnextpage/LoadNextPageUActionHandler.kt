/*
 * Turns a load-next-page action into an asynchronous fetch. The use case merges the next page into
 * the current widget, the result is wrapped as refresh data, delivered on the main thread and
 * pushed back through the action data provider. The subscription is tied to the given lifecycle
 * scope, and errors are logged to Crashlytics instead of reaching the caller.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage

import android.content.Context
import androidx.lifecycle.Lifecycle
import autodispose2.autoDispose
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.rds.action.LoadNextPageRequestDataVO
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetRefreshData
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class LoadNextPageUActionHandler @AssistedInject constructor(
    @Assisted private val actionDataProvider: UWidgetActionDataProvider,
    @Assisted private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    private val schedulerProvider: SchedulerProvider,
    private val loadNextUseCase: LoadNextUWidgetPageUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : UActionHandler() {

    /**
     * The data provider and lifecycle scope are supplied per widget at creation; the other
     * dependencies come from injection.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            actionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
        ): LoadNextPageUActionHandler
    }

    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        val data = actionVO.data as? LoadNextPageRequestDataVO ?: return false
        // Without a current widget there is nothing to merge into, so the action counts as not
        // handled.
        val widgetVO = actionDataProvider.widgetVOProvider() ?: return false
        loadNextUseCase(data, widgetVO)
            .map { result ->
                UWidgetRefreshData(result.mergedUWidget, result.needRefreshTemplate)
            }
            .observeOn(schedulerProvider.mainThread)
            .autoDispose(lifecycleScopeProvider)
            .subscribe(this::refreshWidget) { crashlyticsWrapper.logException(it) }
        // Returns true as soon as the request starts; the outcome arrives later through
        // refreshWidget, or never if the use case completes empty.
        return true
    }

    private fun refreshWidget(data: UWidgetRefreshData) = actionDataProvider.refresh(data)
}
