/*
 * Keeps one BlockRepository per Context hash code in a static SparseArray, so everything using the
 * same context shares its error-tip and loading LiveData.
 */
package com.telvilia.mobile.domain.livestream.blockui

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BlockRepository private constructor() : ViewModel() {
    val errorTipLiveData = MutableLiveData<ErrorTipModel?>(null)

    val loadingLiveData = MutableLiveData(false)

    companion object {
        private val repositories = SparseArray<BlockRepository>()

        fun getRepository(context: Context): BlockRepository {
            // Entries are never removed, and contexts with equal hash codes share a single
            // instance.
            var repository = repositories[context.hashCode()]
            if (repository != null) {
                return repository
            }

            repository = BlockRepository()
            repositories.put(context.hashCode(), repository)

            return repository
        }
    }
}
