/*
 * Forwards component impressions and clicks to the implicit logging library, wrapping each item's
 * log payload in an ImplicitLogDataProvider. A null UImplicitLogData logs nothing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.mobile.common.dto.uwidget.UImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager

/**
 * implicit logging 을 담당하는 implementer
 *
 */
class ImplicitLogBinderImpl : ImplicitLogBinder {
    override fun onBindComponentImpressionImplicitLog(view: View, implicitLogData: UImplicitLogData?) {
        implicitLogData?.let {
            // The impression is recorded against the view's context, together with the component
            // name and id.
            ImplicitManager.getInstance().logImpression(
                view.context,
                object : ImplicitLogDataProvider {
                    override fun provideImplicitLog() = it.implicitLogData
                },
                it.componentName,
                it.componentId
            )
        }
    }

    override fun sendComponentClickImplicitLog(view: View, implicitLogData: UImplicitLogData?) {
        implicitLogData?.let {
            // The click is tied to the view itself, and an empty array is passed as the second
            // argument.
            ImplicitLoggingUtil.logImplicitClick(
                view, emptyArray(),
                it.componentName,
                it.componentId,
                object : ImplicitLogDataProvider {
                    override fun provideImplicitLog() = it.implicitLogData
                }
            )
        }
    }
}
