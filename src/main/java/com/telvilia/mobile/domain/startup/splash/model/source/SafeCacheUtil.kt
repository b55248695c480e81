/*
 * Deletes the entries directly inside the cache directory that CacheUtil.buildPath derives from a
 * base directory and a cache name. The work runs either on the calling thread or on a new
 * background thread. A null argument makes either entry point do nothing. File.delete does not
 * recurse, so non-empty subdirectories and the directory itself stay in place.
 */
package com.telvilia.mobile.domain.startup.splash.model.source

import com.telvilia.mobile.cache.CacheUtil
import com.telvilia.mobile.foundation.util.L
import java.io.File

/**
 * 캐시 디렉터리의 파일을 listFiles()/delete()로 직접 삭제하는 유틸.
 * [clearCacheInBackground]는 별도 스레드에서 삭제를 수행한다.
 */
object SafeCacheUtil {
    @JvmStatic
    fun clearCacheInBackground(mContext: File?, cacheName: String?) {
        if (mContext != null && cacheName != null) {
            // Each call starts a new thread, and the caller gets no signal when deletion finishes.
            Thread { runClearCache(mContext, cacheName) }.start()
        }
    }

    private fun runClearCache(mContext: File?, cacheName: String?) {
        clearCacheInternal(mContext, cacheName)
    }

    fun clearCacheInternal(mContext: File?, cacheName: String?) {
        if (mContext != null && cacheName != null) {
            try {
                // listFiles() returns null when the path is not a readable directory, and the null
                // check then does nothing.
                val files = File(CacheUtil.buildPath(mContext, cacheName)).listFiles()
                if (files != null) {
                    for (file in files) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                // A false result from delete() is ignored; only thrown exceptions are logged.
                L.d("SafeCacheUtil", "clearCacheInternal " + e)
            }
        }
    }
}
