/*
 * Implements SearchHintUpdater with an empty updateHint, which leaves the search bar's hint
 * unchanged.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import com.telvilia.mobile.commonui.gnb.titlebar.view.RdsSearchBar

class SearchHintUpdaterImpl : SearchHintUpdater {
    override fun updateHint(originalHint: String, searchBar: RdsSearchBar) {
    }
}
