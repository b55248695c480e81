/*
 * Names the stages of a request's lifecycle and marks which stages allow a new request. INIT,
 * VIEW_UPDATED and CANCEL_ASYNC are requestable; the other four stages are not.
 */
package com.telvilia.mobile.network;

public enum NetworkProcess {
    INIT(true),
    START_ASYNC(false),
    CACHE_LOADED(false),
    MODEL_LOADING(false),
    MODEL_LOADED(false),
    VIEW_UPDATED(true),
    CANCEL_ASYNC(true);
    private boolean isRequestable = false;

    NetworkProcess(boolean isRequestable) {
        this.isRequestable = isRequestable;
    }

    public static boolean isFirstRequest(NetworkProcess process) {
        if (process != null && process == NetworkProcess.INIT) {
            return true;
        }

        return false;
    }

    public boolean isRequestable() {
        return this.isRequestable;
    }
}
