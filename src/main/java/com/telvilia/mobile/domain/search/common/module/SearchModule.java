/*
 * Holds constant class references to the search data store and model factory interfaces.
 */
package com.telvilia.mobile.domain.search.common.module;

public class SearchModule {

    public static final Class<SearchDataStore> SEARCH_DATA_STORE = SearchDataStore.class;
    public static final Class<SearchModelFactory> SEARCH_MODEL_FACTORY = SearchModelFactory.class;
}
