/*
 * Holds one boolean enabled flag behind setEnabled and getEnabled.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword;

import com.telvilia.mobile.foundation.arch.Repository;

public interface RecentKeywordListConfiguration extends Repository {

    void setEnabled(boolean isEnabled);

    boolean getEnabled();
}
