/*
 * Handles the result of rendering a DCO content view: a success is bound into the target view
 * without any attachment check, and a DcoReuseFailException triggers one rebuild with impl's
 * fallback template type, passing this callback again so the rebuild's result comes back here.
 * retryAllowed limits that to a single retry. Any failure, including one that starts a retry, also
 * reaches the logging branch below because getOrNull() is null for it.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.view.View
import com.telvilia.mobile.ads.dco.cache.util.DcoReuseFailException
import com.telvilia.mobile.ads.dco.core.Dco
import com.telvilia.mobile.ads.dco.core.model.DcoData
import com.telvilia.mobile.domain.advertising.dto.DcoItemVO
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.foundation.util.L

internal class DcoContentRenderCallback(
    private val data: DcoData,
    private val impl: DcoViewManagerImpl,
    private val entity: DynamicTemplateEntity,
    private val vo: DcoItemVO,
    private val view: View,
) : (Result<View>) -> Unit {

    // A failed reuse is retried only once.
    private var retryAllowed = true

    override fun invoke(result: Result<View>) {
        if (result.isFailure) {
            val throwable = result.exceptionOrNull()
            // Other failure types get no retry and go straight to the logging branch.
            if (retryAllowed && throwable is DcoReuseFailException) {
                retryAllowed = false
                L.log("dco-cache", "fail to reuse ${data.type}")
                val fallbackId = impl.findFallbackTemplateId(data.type)
                if (fallbackId != null) {
                    Dco.buildDco(
                        dcoData = data.copy(type = fallbackId),
                        inflater = impl.inflater,
                        renderContext = impl.renderContext,
                        onBuildResult = this@DcoContentRenderCallback,
                    )
                }
            }
        }
        // Example: a first reuse failure starts the fallback build and is still logged here with
        // vo.content; the later successful result is then bound.
        result.getOrNull()?.also { renderView ->
            impl.bindRenderedView(entity, view, renderView, data.type)
        } ?: run {
            impl.exceptionLogger.logException(
                Throwable("viewType:${entity.viewType}\n${vo.content}"),
            )
        }
    }
}
