/*
 * Keeps at most one live request per key and records which keys have ever been asked for.
 * putRequest cancels the live request already stored under a key before storing the new one.
 * removeRequest drops a key's entry when its request ends. isAlreadyRequested both checks and
 * records a key. cancelAll cancels every stored request and forgets both the requests and the
 * recorded keys.
 */
package com.telvilia.mobile.domain.cart.model.interactor.validator;

import androidx.annotation.NonNull;

import com.telvilia.mobile.network.core.IRequest;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 키별로 진행 중인 요청을 관리하고, 같은 키의 이전 요청을 취소
 */
public class CartRequestValidator {
    public static final String REQUEST_LANDING = "landing";
    public static final String REQUEST_PAGINATION = "pagination";

    @NonNull
    private final Map<String, IRequest> requests = new ConcurrentHashMap<>();
    @NonNull
    private final Set<String> requestKeys = new HashSet<>();

    public void removeRequest(@NonNull String request) {
        requests.remove(request);
    }

    public void cancelAll() {
        for (IRequest request : requests.values()) {
            if (request != null && !request.isCanceled()) {
                request.cancel();
            }
        }
        requests.clear();
        // Clearing the recorded keys means isAlreadyRequested returns false again for the next
        // call with any key.
        requestKeys.clear();
    }

    /**
     * 이미 같은 키로 요청한 적이 있으면 true
     */
    public boolean isAlreadyRequested(@NonNull String requestApi) {
        // Set.add returns false when the key is already present, so the first call for a key
        // records it and returns false, and later calls return true until cancelAll clears the
        // set.
        return !requestKeys.add(requestApi);
    }

    public void putRequest(@NonNull String key, @NonNull IRequest request) {
        // 랜딩 요청 시 진행 중인 페이지네이션 요청도 취소
        if (REQUEST_LANDING.equals(key)) {
            IRequest paginationRequest = requests.get(REQUEST_PAGINATION);
            if (paginationRequest != null && !paginationRequest.isCanceled()) {
                paginationRequest.cancel();
            }
        }
        // Only a request that is not already cancelled gets cancel(); in either case the put below
        // replaces the map entry with the new request.
        IRequest paramRequest = requests.get(key);
        if (paramRequest != null && !paramRequest.isCanceled()) {
            paramRequest.cancel();
        }

        requests.put(key, request);
    }
}
