/*
 * Handles the result of building a DCO template view: a success is bound into the target view, and
 * a failure either triggers a single rebuild or is reported. A missing template clears the DCO
 * cache and rebuilds with the same data; a reuse failure rebuilds with a fallback template type
 * from impl. The callback passes itself as onBuildResult, so the retry's result returns here, and
 * the shared retryAllowed flag lets only one retry happen across both failure kinds. Example: a
 * first DcoTemplateNotFoundException starts a rebuild; if that rebuild then fails with
 * DcoReuseFailException, retryAllowed is false and the else branch logs it.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.view.View
import com.telvilia.mobile.ads.dco.cache.util.DcoReuseFailException
import com.telvilia.mobile.ads.dco.cache.util.DcoTemplateNotFoundException
import com.telvilia.mobile.ads.dco.core.Dco
import com.telvilia.mobile.ads.dco.core.model.DcoData
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.foundation.util.L

internal class DcoCacheRenderCallback(
    private val data: DcoData,
    private val impl: DcoViewManagerImpl,
    private val entity: DynamicTemplateEntity,
    private val id: String,
    private val view: View,
) : (Result<View>) -> Unit {

    // A failed build is retried only once.
    private var retryAllowed = true

    override fun invoke(result: Result<View>) {
        result.getOrNull()?.also { renderedView ->
            if (impl.isAttachedToItem(view)) {
                // Binding is skipped when impl.isAttachedToItem(view) is false, and nothing is
                // logged in that case.
                impl.bindRenderedView(entity, view, renderedView, data.type)
            }
        }

        result.onFailure { throwable ->
            if (retryAllowed && throwable is DcoTemplateNotFoundException) {
                retryAllowed = false
                L.log("dco-cache", "build dco failed tryOnce", throwable)
                // The cache is invalidated before the rebuild so buildDco runs after the cache has
                // been cleared.
                Dco.invalidateCache(true)
                Dco.buildDco(
                    dcoData = data,
                    inflater = impl.inflater,
                    renderContext = impl.renderContext,
                    onBuildResult = this@DcoCacheRenderCallback,
                )
            } else if (retryAllowed && throwable is DcoReuseFailException) {
                retryAllowed = false
                L.log("dco-cache", "fail to reuse ${data.type}")
                val fallbackId = impl.findFallbackTemplateId(data.type)
                // With no fallback type, the failure ends here without reaching exceptionLogger.
                if (fallbackId != null) {
                    Dco.buildDco(
                        dcoData = data.copy(type = fallbackId),
                        inflater = impl.inflater,
                        renderContext = impl.renderContext,
                        onBuildResult = this@DcoCacheRenderCallback,
                    )
                }
            } else {
                L.log("dco-cache", "build dco failed", throwable)
                // The wrapper message carries viewType and id so the report identifies which item
                // failed.
                impl.exceptionLogger.logException(
                    Throwable("viewType:${entity.viewType}\nid:$id", throwable),
                )
            }
        }
    }
}
