/*
 * The two modes a search intent can carry, chosen through
 * SearchRenewRemoteIntentBuilder.setSearchIntentMode.
 */
package com.telvilia.mobile.domain.search.common.deeplink;

public enum SearchIntentMode {
    NORMAL,
    DEFAULT_SEARCH_HOME
}
