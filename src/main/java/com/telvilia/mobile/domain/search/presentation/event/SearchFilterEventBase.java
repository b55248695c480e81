package com.telvilia.mobile.domain.search.presentation.event;

/**
 * Marker interface for search filter events.
 */
public interface SearchFilterEventBase {
}
