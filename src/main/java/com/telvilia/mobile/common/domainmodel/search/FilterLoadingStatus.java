/*
 * Possible states of a filter load: initial, loading, done, failed or stopped.
 */
package com.telvilia.mobile.common.domainmodel.search;

public enum FilterLoadingStatus {
        INIT,
        DONE,
        LOADING,
        FAIL,
        STOP
        ;
    }
