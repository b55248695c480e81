/*
 * Keeps a process-wide set of keywords passed to optIn, shared through one eagerly created
 * instance; entries are never removed.
 */
package com.telvilia.mobile.domain.search.redesign.util;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class AdultOptInCache {

    private static final AdultOptInCache instance = new AdultOptInCache();

    private Set<String> optInKeywords = new HashSet<>();

    private AdultOptInCache() {

    }

    public static AdultOptInCache getInstance() {
        return instance;
    }

    public boolean isOptedIn(@NonNull String keyword) {
        // Exact HashSet match, so different case or spacing counts as a different keyword.
        return optInKeywords.contains(keyword);
    }

    public void optIn(@NonNull String keyword) {
        optInKeywords.add(keyword);
    }
}
