/*
 * A lazily created singleton loads the full category list from "/v3/categories/all" through the
 * network module and caches it in a Categories object. Callers go through the loadCategories
 * methods. A cached list is delivered at once and true is returned; otherwise the callback is
 * queued, false is returned, and at most one request runs at a time. When the response arrives, it
 * drains the whole queue. Errors and responses without rdata deliver null to each waiting
 * callback. The progress variant wraps the caller's callback so that a blocking dialog is
 * dismissed before the result is forwarded.
 */
package com.telvilia.mobile.common.domainmodel.category;

import android.app.Dialog;
import android.content.Context;

import com.telvilia.mobile.common.dto.category.CategoryListVO;
import com.telvilia.mobile.common.dto.category.JsonCategoryList;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.LinkedList;
import java.util.Queue;

public class CategoryRepository {
    private static final String TAG = CategoryRepository.class.getName();
    private static CategoryRepository instance;

    /**
     * The last request started; it is kept only to tell whether a fetch is still in flight.
     */
    private IRequest<JsonCategoryList> request;
    /**
     * Shared by every fetch. On success the list is stored in the cached Categories before the
     * queue is drained, so callbacks that reload from inside onCategoriesLoaded hit the cache.
     */
    private HttpResponseCallback<JsonCategoryList> responseCallback = new HttpResponseCallback<JsonCategoryList>() {
        @Override
        public void onError(HttpNetworkError e) {
            notifyPendingCallbacks(null);
        }

        @Override
        public void onResponse(JsonCategoryList response) {
            if (response == null || response.getRdata() == null) {
                notifyPendingCallbacks(null);
                return;
            }

            CategoryListVO categoryList = response.getRdata();
            categories.setCategoryList(categoryList.getCategoryList());
            notifyPendingCallbacks(categories);
        }

    };

    /**
     * The cache; a null category list inside it means nothing is loaded yet, which is what
     * loadCategoriesInternal checks.
     */
    private Categories categories = new Categories();

    /**
     * FIFO of callbacks waiting for the running request; each is removed as it is notified.
     */
    private final Queue<CategoryRepository.LoadCategoriesCallback> callbackQueue = new LinkedList<>();

    private final CoupangNetwork network;

    private CategoryRepository() {
        network = ModuleManager.get(CommonModule.NETWORK);
    }

    public interface LoadCategoriesCallback {
        void onCategoriesLoaded(Categories categories);
    }

    /**
     * Creates the instance on first call with no locking.
     */
    public static CategoryRepository getInstance() {
        if (instance == null) {
            instance = new CategoryRepository();
        }
        return instance;
    }

    /**
     * Exceptions thrown by the callback are logged, not propagated, so a failing caller cannot
     * break loadCategories.
     */
    private void notifyCachedCallback(CategoryRepository.LoadCategoriesCallback callback) {
        if (callback != null) {
            try {
                callback.onCategoriesLoaded(categories);
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }
    }

    private void notifyPendingCallbacks(Categories categories) {
        CategoryRepository.LoadCategoriesCallback callback;
        // Polling until empty notifies each waiting callback exactly once and leaves the queue
        // empty for the next fetch.
        while ((callback = callbackQueue.poll()) != null) {
            notifyCallbackWith(callback, categories);
        }
    }

    private void notifyCallbackWith(CategoryRepository.LoadCategoriesCallback callback, Categories categories) {
        if (callback != null) {
            try {
                callback.onCategoriesLoaded(categories);
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }
    }

    /**
     * A null callback is not queued but can still start a fetch. Example: calls A then B before
     * any response; A is queued and starts the fetch, and B is only queued, so the single response
     * reaches A and then B.
     */
    private void requestCategories(CategoryRepository.LoadCategoriesCallback callback) {
        if (callback != null) {
            callbackQueue.offer(callback);
        }

        // only one request at a time; queued callbacks are served by the running one
        if (request == null || request.isFinished()) {
            fetchCategories();
        }
    }

    private void fetchCategories() {
        String url = "/v3/categories/all";
        // Overwrites the previous request reference, so only the newest request's finished state
        // is checked.
        request = network.requestBuilder(url, JsonCategoryList.class).build();
        request.execute(responseCallback);
    }

    /**
     * True means the callback already ran synchronously with the cached list; false means it will
     * run when the network responds.
     */
    public boolean loadCategories(Context context, CategoryRepository.LoadCategoriesCallback callback) {
        return loadCategoriesInternal(context, callback, false, false);
    }

    public boolean loadCategoriesWithProgress(Context context, CategoryRepository.LoadCategoriesCallback callback, boolean needProgress) {
        return loadCategoriesInternal(context, callback, needProgress, false);
    }

    /**
     * needForcedRefresh skips the cache check, but it still joins an in-flight request instead of
     * starting a second one.
     */
    public boolean loadCategoriesInternal(Context context, CategoryRepository.LoadCategoriesCallback callback, boolean needProgress, boolean needForcedRefresh) {
        if (!needForcedRefresh && categories.getCategoryList() != null) {
            notifyCachedCallback(callback);
            return true;
        }

        if (needProgress) {
            CategoryRepository.LoadCategoriesCallbackWithProgress callbackWithProgress = new LoadCategoriesCallbackWithProgress(callback);
            callbackWithProgress.showProgress(context);
            requestCategories(callbackWithProgress);
        } else {
            requestCategories(callback);
        }

        return false;
    }

    public void resetCategories() {
        if (categories != null) {
            // Dropping the Categories object makes the next load go to the network; existing
            // references to the old object keep the old list.
            categories = new Categories();
        }
    }

    /**
     * Forwards to the wrapped callback after dismissing the progress dialog; a null wrapped
     * callback still dismisses the dialog.
     */
    private static class LoadCategoriesCallbackWithProgress implements CategoryRepository.LoadCategoriesCallback {
        private Dialog progressDialog;
        private CategoryRepository.LoadCategoriesCallback callback;

        LoadCategoriesCallbackWithProgress(CategoryRepository.LoadCategoriesCallback callback) {
            this.callback = callback;
        }

        /**
         * The dialog cannot be cancelled by back or outside touches. If creating or showing it
         * fails, the error is logged, progressDialog stays null, and loading goes ahead without
         * it.
         */
        private void showProgress(Context context) {
            try {
                Dialog progressDialog = ModuleManager.get(CommonModule.DIALOG_WRAPPER).createProgressDialog(context, false);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                this.progressDialog = progressDialog;
            } catch (Exception e) {
                L.error(this.getClass().getSimpleName(), e);
            }
        }

        @Override
        public void onCategoriesLoaded(Categories categories) {
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    L.warn(this.getClass().getSimpleName(), e);
                }
            }

            if (callback != null) {
                callback.onCategoriesLoaded(categories);
            }
        }
    }
}
