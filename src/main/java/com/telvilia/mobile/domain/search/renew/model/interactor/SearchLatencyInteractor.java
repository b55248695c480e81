/*
 * Declares an empty marker interface implemented by the search latency tracker.
 */
package com.telvilia.mobile.domain.search.renew.model.interactor;

public interface SearchLatencyInteractor {
}
