/*
 * Tracks in-flight cart requests by key and cancels a request when another replaces it under the
 * same key; a landing request also cancels an unfinished pagination request. pendingKeys
 * separately records keys for isDuplicate and is emptied only by cancelAll.
 */
package com.telvilia.mobile.domain.cart.data.legacy;

import com.telvilia.mobile.network.core.IRequest;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CartRequestValidator {
    public static final String REQUEST_PAGINATION = "pagination";
    public static final String REQUEST_LANDING = "landing";

    private final Map requestsByKey = new ConcurrentHashMap<>();
    private final Set pendingKeys = new HashSet<>();

    public void removeRequest(String requestKey) {
        requestsByKey.remove(requestKey);
    }

    public void cancelAll() {
        for (Object request : requestsByKey.values()) {
            IRequest httpRequest = (IRequest) request;
            if (httpRequest != null && !httpRequest.isFinished()) {
                httpRequest.cancel();
            }
        }
        requestsByKey.clear();
        pendingKeys.clear();
    }

    public boolean isDuplicate(String key) {
        // Set.add returns false for a key already present: the first isDuplicate("landing") gives
        // false, and every later call gives true until cancelAll.
        return !pendingKeys.add(key);
    }

    public void putRequest(String key, IRequest request) {
        // A new landing load supersedes any pagination request still running.
        if (REQUEST_LANDING.equals(key)) {
            IRequest paginationRequest = (IRequest) requestsByKey.get(REQUEST_PAGINATION);
            if (paginationRequest != null && !paginationRequest.isFinished()) {
                paginationRequest.cancel();
            }
        }
        IRequest previousRequest = (IRequest) requestsByKey.get(key);
        if (previousRequest != null && !previousRequest.isFinished()) {
            previousRequest.cancel();
        }
        requestsByKey.put(key, request);
    }
}
