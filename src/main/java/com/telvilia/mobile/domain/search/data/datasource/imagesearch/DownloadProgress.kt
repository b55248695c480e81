/*
 * Models the states of a model-file download as a sealed hierarchy: Started, Success with the file
 * and whether it came from remote, and Error with the failing file name and its exception.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch

import java.io.File

sealed class DownloadProgress {
    /**
     * The constructor is protected, and Started has no subclasses in this hierarchy.
     */
    class Started protected constructor() : DownloadProgress() {
        /**
         * Always null, so any two Started instances compare equal and hashCode returns 0.
         */
        val modelFileName: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Started) return false
            if (modelFileName != other.modelFileName) return false
            return true
        }

        override fun hashCode(): Int {
            val result = modelFileName.hashCode()
            return result
        }

        override fun toString(): String {
            return "Started(modelFileName=$modelFileName)"
        }
    }

    data class Success(
        val file: File,
        val isDownloadedFromRemote: Boolean
    ) : DownloadProgress()

    data class Error(
        val modelFileName: String,
        val exception: Exception
    ) : DownloadProgress()
}
