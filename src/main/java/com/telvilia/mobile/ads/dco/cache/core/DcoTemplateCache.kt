/*
 * Base for a chain of template cache layers linked in both directions. A find request travels down
 * the chain until a layer succeeds or the last layer answers. The result is then passed back up to
 * the head layer, which reports it to the request's callback, posting to a handler when one is
 * supplied.
 */
package com.telvilia.mobile.ads.dco.cache.core

import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.cache.util.FindResult

internal abstract class DcoTemplateCache {
    private var previousCache: DcoTemplateCache? = null
    private var nextCache: DcoTemplateCache? = null

    /**
     * Returns the new next layer so links can be strung together, e.g. a.chain(b).chain(c) links a
     * to b to c; when passed null it returns this.
     */
    fun chain(next: DcoTemplateCache?): DcoTemplateCache {
        nextCache = next
        nextCache?.previousCache = this
        return nextCache ?: this
    }

    abstract fun putTemplate(t: DcoTemplate)

    open fun putTemplates(t: Collection<DcoTemplate?>) {
        t.forEach { template ->
            template?.let { putTemplate(it) }
        }
    }

    open fun find(request: FindRequest) {
        handleResult(
            request, FindResult(
                null,
                Result.failure(Exception("${this}.find not support"))
            )
        )
    }

    fun handleResult(request: FindRequest, r: FindResult) {
        if (!r.result.isSuccess && nextCache != null) {
            val next = nextCache!!
            next.find(request)
            return
        }
        deliver(request, r)
    }

    open fun deliver(request: FindRequest, r: FindResult) {
        if (previousCache == null) {
            val handler = request.decideCallbackHandler?.invoke()
            if (handler != null) {
                handler.post {
                    this@DcoTemplateCache.notifyResult(request, r)
                }
            } else {
                notifyResult(request, r)
            }
        } else {
            previousCache?.deliver(request, r)
        }
    }

    open fun notifyResult(request: FindRequest, r: FindResult) {
        request.decideCallback().onFindResult(request, r)
    }
}
