/*
 * Keeps each template as a Gson JSON file in one directory, named from the prefix and the template
 * id. The constructor makes sure the directory exists and fails when it cannot. find and put run
 * on the executor when called from the main thread, and on the calling thread otherwise. Reads
 * report hits, misses and parse errors through notifyFindResult. Writes report nothing and only
 * log problems.
 */
package com.telvilia.mobile.ads.dco.cache.storage

import android.content.Context
import android.os.Looper
import android.util.Log
import com.telvilia.mobile.ads.dco.cache.core.DcoTemplateCache
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.util.DcoTemplateNotFoundException
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.cache.util.FindResult
import com.google.gson.Gson
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.concurrent.Executor

class DcoTemplateFilesCache(context: Context,
    cacheDir: String,
    private val prefix: String,
    private val executor: Executor) : DcoTemplateCache() {
    private val gson: Gson = Gson()
    private val cacheDirectory: File

    /**
     * Throws IllegalArgumentException when the path exists but is not a directory, or when mkdirs
     * cannot create it. Either way the cache is never built.
     */
    init {
        cacheDirectory = File(cacheDir)
        if (cacheDirectory.exists()) {
            if (!cacheDirectory.isDirectory) {
                throw IllegalArgumentException("cacheDir $cacheDir is not a directory")
            }
        } else if (!cacheDirectory.mkdirs()) {
            throw IllegalArgumentException("cacheDir $cacheDir make failed")
        }
    }

    private fun findFromFile(request: FindRequest) {
        val targetFile = fileFor(request.templateId)
        // A missing file is reported as a not-found failure without opening any reader.
        if (!targetFile.exists()) {
            val targetResult = Result.failure<DcoTemplate>(DcoTemplateNotFoundException(request.templateId))
            notifyFindResult(request, FindResult("DcoFilesCache", targetResult))
            return
        }

        // Read and JSON parse errors both become a failed result here rather than escaping the
        // worker thread.
        val result = kotlin.runCatching {
            FileReader(targetFile).use {
                gson.fromJson(it.readText(), DcoTemplate::class.java)
            }
        }
        notifyFindResult(request, FindResult("DcoFilesCache", result))
    }

    private fun writeTemplate(template: DcoTemplate) {
        val templateId = template.templateId
        // A null or empty id would give a file named "prefix-", so such templates are skipped with
        // a warning.
        if (templateId.isNullOrEmpty()) {
            Log.w("dco-cache", "TemplateFileCache put empty template id")
            return
        }

        // Write into a temporary file first, then move it over the cached file.
        runCatching {
            val file = tempFileFor(templateId)
            FileWriter(file, false).use { writer ->
                runCatching {
                    writer.append(gson.toJson(template))
                }.onFailure {
                    Log.e("dco-cache", "putWork $it")
                }
                writer.close()
            }

            // find only opens the final name, so it never reads a file that is still being written
            // under the .tmp name.
            file.renameTo(fileFor(templateId))
        }
    }

    /**
     * For example, prefix "dco" and id "42" give the file "dco-42" inside cacheDirectory.
     */
    private fun fileFor(templateId: String): File {
        return File(cacheDirectory, "$prefix-$templateId")
    }

    /**
     * The temporary file sits in the same directory as the final file, for example "dco-42.tmp",
     * so the rename stays within that directory.
     */
    private fun tempFileFor(templateId: String): File {
        return File(cacheDirectory, "$prefix-$templateId.tmp")
    }

    override fun find(request: FindRequest) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute { findFromFile(request) }
        } else {
            findFromFile(request)
        }
    }

    override fun put(t: DcoTemplate) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute { writeTemplate(t) }
        } else {
            writeTemplate(t)
        }
    }
}
