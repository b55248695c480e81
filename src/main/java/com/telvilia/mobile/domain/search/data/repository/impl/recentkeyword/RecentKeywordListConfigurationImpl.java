/*
 * Exposes the on/off setting for saving recent search keywords, passing each read and write
 * straight to static SearchSharedPref accessors and keeping no state of its own.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.recentkeyword;

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentKeywordListConfiguration;
import com.telvilia.mobile.domain.search.data.sharedpref.SearchSharedPref;

public final class RecentKeywordListConfigurationImpl implements RecentKeywordListConfiguration {

    @Override
    public boolean getEnabled() {
        // No local caching here, so every call reports whatever flag SearchSharedPref returns at
        // that moment.
        return SearchSharedPref.isRecentKeywordSaveEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        SearchSharedPref.setRecentKeywordSaveEnabled(enabled);
    }
}
