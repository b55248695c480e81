/*
 * Runs a filter request for the current widget when an action carries SendFilterRequestDataVO
 * data, then feeds each resulting signal back to the widget as refresh data. The use case's signal
 * stream is filtered, turned into UWidgetRefreshData, moved to the main thread and tied to the
 * given lifecycle scope. Failures are logged instead of shown.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest

import android.content.Context
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetRefreshData
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Both the widget data provider and the lifecycle scope come from the caller through the assisted
 * factory, so each handler instance serves one widget within one lifecycle.
 */
class SendFilterRequestUActionHandler @AssistedInject constructor(
    @Assisted private val uWidgetActionDataProvider: UWidgetActionDataProvider,
    @Assisted private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    private val schedulerProvider: SchedulerProvider,
    private val sendFilterRequestUseCase: SendFilterRequestUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : UActionHandler() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            actionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
        ): SendFilterRequestUActionHandler
    }

    /**
     * Returns false when the action data is not a SendFilterRequestDataVO or no widget is
     * available. Otherwise it returns true at once, before any signal arrives.
     */
    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        val sendFilterRequest = (actionVO.data as? SendFilterRequestDataVO) ?: return false
        val original = uWidgetActionDataProvider.widgetVOProvider.invoke() ?: return false

        sendFilterRequestUseCase.invoke(sendFilterRequest, original)
            .filter {
                // Loading signals served from cache are not forwarded
                it !is SendFilterRequestUseCase.Loading || it.cacheHit == false
            }.map {
                // Only the widget and the template flag are carried over, so a Result's
                // errorMessage and errorListIds are dropped here.
                UWidgetRefreshData(it.original, it.needRefreshTemplate)
            }
            .observeOn(schedulerProvider.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                uWidgetActionDataProvider.refresh(it)
            }, {
                // After an error the stream stops and no more refreshes happen for this action.
                crashlyticsWrapper.logException(it)
            })
        return true
    }
}
