/*
 * Callback for two taps on a search bar: one on the bar itself and one on its search button, which
 * also passes an optional tag name.
 */
package com.telvilia.mobile.commonui.widget.searchbar;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;

import org.jetbrains.annotations.Nullable;

public interface UnfinishedIntentQuerySearchBarClickListener {
    void onSearchBarClicked(@Nullable RdsTextViewVO itemKeyword);
    void onSearchButtonClicked(@Nullable RdsTextViewVO itemKeyword, @Nullable String searchBarTagName);
}
