/*
 * Stores templates in a database through TemplateDatabaseHelper and answers update, find, page and
 * put requests. Each public entry point checks whether it was called on the main thread: if so, it
 * hands the work to the executor; otherwise it runs the work on the calling thread. Every database
 * call is wrapped in runCatching, so a failure reaches the callback as a failed Result tagged with
 * NAME instead of being thrown. Update and page callbacks are posted through the object returned
 * by decideCallbackHandler when it yields one, and called directly otherwise. put and putAll
 * report nothing back and only pass their outcome to unwrapOrLog.
 */
package com.telvilia.mobile.ads.dco.cache.storage

import android.content.Context
import android.os.Looper
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.storage.database.TemplateDatabaseHelper
import com.telvilia.mobile.ads.dco.cache.util.DcoTemplateNotFoundException
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.cache.util.FindResult
import com.telvilia.mobile.ads.dco.cache.util.PageRequest
import com.telvilia.mobile.ads.dco.cache.util.PageResult
import com.telvilia.mobile.ads.dco.cache.util.UpdateRequest
import com.telvilia.mobile.ads.dco.cache.util.UpdateResult
import com.telvilia.mobile.ads.dco.util.unwrapOrLog
import java.util.concurrent.Executor

class DcoTemplateDatabaseCache(context: Context, private val executor: Executor) :
    DcoTemplateDiskCache() {

    companion object {
        /**
         * Source name attached to every UpdateResult, FindResult and PageResult this cache
         * produces.
         */
        const val NAME = "DcoDatabaseCache"
    }

    /**
     * One helper serves every operation, whether it runs on an executor thread or on the caller's
     * thread.
     */
    private val databaseHelper = TemplateDatabaseHelper(context, 1)

    // Database work is moved off the main thread; other threads run it directly.
    fun update(updateRequest: UpdateRequest) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute { applyUpdate(updateRequest) }
        } else {
            applyUpdate(updateRequest)
        }
    }

    /**
     * The whole batch is saved in one helper call, and its success or exception becomes the single
     * result reported for the request.
     */
    private fun applyUpdate(updateRequest: UpdateRequest) {
        val result = runCatching {
            databaseHelper.saveTemplates(updateRequest.templates)
        }

        // The callback is called directly when decideCallbackHandler is null or returns null;
        // otherwise it is posted through the returned object.
        updateRequest.decideCallbackHandler?.invoke()?.apply {
            post { updateRequest.callback.onUpdateResult(updateRequest, UpdateResult(NAME, result)) }
        } ?: updateRequest.callback.onUpdateResult(updateRequest, UpdateResult(NAME, result))
    }

    /**
     * A null from the helper is turned into DcoTemplateNotFoundException, so a miss reaches
     * notifyFindResult as a failure rather than a null template.
     */
    private fun findTemplate(request: FindRequest) {
        val result = runCatching {
            databaseHelper.findTemplateById(request.templateId)
                    ?: throw DcoTemplateNotFoundException(request.templateId)
        }

        notifyFindResult(request, FindResult(NAME, result))
    }

    private fun queryPage(request: PageRequest) {
        val result = runCatching {
            // The first argument is pageIndex * pageSize. For example, pageIndex 2 with pageSize
            // 20 passes 40 and 20.
            databaseHelper.listTemplates(request.pageIndex * request.pageSize, request.pageSize)
        }

        val pageResult = PageResult(NAME, result)
        request.decideCallbackHandler?.invoke()?.apply {
            post { request.callback.onPageResult(request, pageResult) }
        } ?: request.callback.onPageResult(request, pageResult)
    }

    private fun putSync(template: DcoTemplate) {
        val result = runCatching {
            databaseHelper.saveTemplate(template)
        }
        // Failures here reach no callback; unwrapOrLog with the "dco-cache" tag is their only
        // outlet.
        unwrapOrLog(result, "dco-cache")
    }

    private fun putAllSync(templates: Collection<DcoTemplate>) {
        val result = runCatching {
            databaseHelper.saveTemplates(templates)
        }
        unwrapOrLog(result, "dco-cache")
    }

    /**
     * Lookups run on the executor when called from the main thread. Any result arrives later
     * through notifyFindResult.
     */
    override fun find(request: FindRequest) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute { findTemplate(request) }
        } else {
            findTemplate(request)
        }
    }

    override fun put(t: DcoTemplate) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute { putSync(t) }
        } else {
            putSync(t)
        }
    }

    override fun putAll(t: Collection<DcoTemplate>) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute { putAllSync(t) }
        } else {
            putAllSync(t)
        }
    }

    override fun queryPages(pageRequest: PageRequest) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute { queryPage(pageRequest) }
        } else {
            queryPage(pageRequest)
        }
    }
}
