/*
 * Keeps a process-wide cache of filter groups for each category filter type; the groups are
 * fetched from a server endpoint and saved to a cache file. The static initializer restores the
 * saved map when the class loads. loadFilters starts a request for one type, and its
 * FilterCallback moves that type's status to LOADING and then either to ALREADY_LOADED or back to
 * NONE. On success it stores the returned groups and rewrites the whole map to the file.
 */
package com.telvilia.mobile.domain.plp.util;

import android.app.Activity;
import android.content.Context;

import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.dto.search.JsonFilterGroupsVO;
import com.telvilia.mobile.common.dto.search.v3.FilterGroupVO;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CategoryFilterHandler {
    /**
     * The instance is created before the static block runs because it is declared first, which is
     * what allows the block to assign into its filterGroups.
     */
    private static CategoryFilterHandler instance = new CategoryFilterHandler();
    private static final Object lock = new Object();

    private static final String TAG = CategoryFilterHandler.class.getSimpleName();

    private Map<String, List<FilterGroupVO>> filterGroups = new Hashtable<>();

    public static enum Status {NONE, ALREADY_LOADED, LOADING}

    private Map<String, Object> callbacks = new Hashtable<>();
    private Map<String, Status> statuses = new Hashtable<>();

    static {
        try {
            Map<String, List<FilterGroupVO>> map = (Map<String, List<FilterGroupVO>>) CacheFileManager.getInstance().readObjectFromFile("categoryFilter.dat");
            if (map == null) {
                instance.filterGroups = new Hashtable<>();
            } else {
                instance.filterGroups = map;
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
    }

    public static CategoryFilterHandler getInstance() {
        return instance;
    }

    private CategoryFilterHandler() {
    }

    /**
     * A null or unknown type reports NONE instead of null, so callers can compare the result
     * against the enum directly.
     */
    public Status getStatus(String type) {
        Status ret = Status.NONE;

        if (type != null) {
            Status status = statuses.get(type);
            if (status != null) {
                ret = status;
            }
        }

        return ret;
    }

    private synchronized void setStatus(String type, Status status) {
        statuses.put(type, status);
    }

    public synchronized void loadFilters(Context ctx, String type) {
        // Only a type whose status is LOADING is skipped. A type that is ALREADY_LOADED is
        // requested again, and its stored groups are replaced on success.
        if (getStatus(type) == Status.LOADING) return;

        HttpRequestVO vo = NetworkUtil.createRequestVO("/v3/filters/types/" + type, JsonFilterGroupsVO.class, false, false, null);
        // ctx must be an Activity, because it is cast for the progress handler. Passing any other
        // kind of Context throws ClassCastException here.
        new RequestFactory.Builder()
                .progressHandler(new NetworkProgressHandler((Activity) ctx, null, true))
                .build()
                .createRequest(vo, new FilterCallback(type)).execute();
    }

    private class FilterCallback extends HttpResponseCallback<JsonFilterGroupsVO> {
        private String groupType;

        public FilterCallback(String type) {
            this.groupType = type;
        }

        @Override
        public void onStart(HttpRequest request) {
            CategoryFilterHandler.this.callbacks.put(groupType, this);
            setStatus(groupType, Status.LOADING);
        }

        @Override
        public void onCancel() {
            CategoryFilterHandler.this.callbacks.remove(groupType);
            setStatus(groupType, Status.NONE);
        }

        @Override
        public void onError(HttpNetworkError error) {
            setStatus(groupType, Status.NONE);
        }

        @Override
        public void onSuccess(JsonFilterGroupsVO vo) {
            // Groups are stored only when the response code is RET0000. Any other code resets the
            // status to NONE, so a later loadFilters call will try again.
            if ("RET0000".equals(vo.getrCode())) {
                setStatus(groupType, Status.ALREADY_LOADED);
                JsonFilterGroupsVO.Data rdata = vo.getRdata();
                // The shared lock serialises updates to the map together with the file write, so
                // saves from callbacks that run at the same time do not interleave.
                synchronized (lock) {
                    if (filterGroups == null) {
                        filterGroups = new Hashtable<>();
                    }
                    filterGroups.put(groupType, rdata.getGroups());
                    CacheFileManager.getInstance().saveObject("categoryFilter.dat", filterGroups);

                    L.d(TAG, "onPostExecute() saved");
                }
            } else {
                setStatus(groupType, Status.NONE);
            }
        }
    }

}
