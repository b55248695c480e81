/*
 * Callback contract signalling that the autocomplete view has finished layout.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

public interface AutocompleteLatencyTrackerListener {

    void onViewLayoutCompleted();

}
