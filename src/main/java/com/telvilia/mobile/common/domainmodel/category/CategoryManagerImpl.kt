/*
 * Keeps one shared Categories object as a cache and fills it from the all-categories use case when
 * it is empty or a forced reload is asked for. Callers pass callbacks that are queued while a
 * fetch runs and all served when it ends, with the loaded categories on success or null on error.
 * A new fetch disposes the running one but keeps the queue, so earlier callers are answered by the
 * latest response. The progress delegate is shown when a fetch starts and dismissed once per
 * served callback when loading view was requested.
 */
package com.telvilia.mobile.common.domainmodel.category

import com.telvilia.mobile.common.domain.GetCategoriesUseCase
import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.LinkedList
import java.util.Queue

class CategoryManagerImpl(private val useCase: GetCategoriesUseCase,
                          private val progressDelegate: LoadCategoriesCallbackWithProgressDelegate) : CategoryManager {
    private var requestDisposable: Disposable? = null
    /**
     * Shared cache; the same instance is handed to every callback and updated in place on each
     * successful fetch.
     */
    private var categories = Categories()
    private val pendingCallbacks: Queue<LoadCategoriesCallback> = LinkedList()

    override fun getCategories(callback: LoadCategoriesCallback?): Boolean {
        return getCategories(callback, false, false)
    }

    override fun initCategories() {
        if (categories != null) {
            // Replacing the cache with an empty object makes the next getCategories call fetch
            // again.
            categories = Categories()
        }
    }

    override fun getCategories(callback: LoadCategoriesCallback?, shouldShowLoadingView: Boolean): Boolean {
        return getCategories(callback, shouldShowLoadingView, false)
    }

    override fun getCategories(callback: LoadCategoriesCallback?, shouldShowLoadingView: Boolean, isForce: Boolean): Boolean {
        // Returns true when the cache answered at once; false means the callback will run later
        // from the fetch.
        if (!isForce && categories.categoryList?.isNotEmpty() == true) {
            // The cached path passes false, so no progress dialog is dismissed here.
            notifyCallback(callback, categories, false)

            return true
        }

        fetchCategories(callback, shouldShowLoadingView)
        return false
    }

    private fun fetchCategories(callback: LoadCategoriesCallback?, shouldShowLoadingView: Boolean) {
        if (shouldShowLoadingView) {
            progressDelegate.showDialog()
        }

        callback?.also {
            // A null callback is not queued, but the fetch still runs and refreshes the cache.
            pendingCallbacks.offer(it)
        }

        requestDisposable?.dispose()
        requestDisposable = useCase.invoke("/v3/categories/all")
                .S(Schedulers.d())
                .G(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the category list is copied into the existing cache object, so earlier
                    // holders of it see the new list too.
                    categories.categoryList = it.categoryList
                    drainCallbacks(categories, shouldShowLoadingView)
                }, {
                    drainCallbacks(null, shouldShowLoadingView)
                })
    }

    private fun drainCallbacks(categories: Categories?, shouldShowLoadingView: Boolean) {
        while (true) {
            // Polls until the queue is empty; each callback is removed before it runs, so none is
            // called twice.
            val callback = pendingCallbacks.poll() ?: return
            notifyCallback(callback, categories, shouldShowLoadingView)
        }
    }

    private fun notifyCallback(callback: LoadCategoriesCallback?, categories: Categories?, shouldShowLoadingView: Boolean) {
        // Exceptions from dismissing or from a callback are caught and handed to L.d, so one
        // failure does not stop the rest of the queue from draining.
        try {
            if (shouldShowLoadingView) {
                progressDelegate.dismiss()
            }

            callback?.onLoadedCategory(categories)
        } catch (e: Exception) {
            L.d(CategoryManager::class.java.canonicalName, e)
        }
    }
}
