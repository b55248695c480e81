/*
 * Defines a callback that hands an observer the whole current list of filter groups.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore

import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.group.FilterGroupItem

interface FilterDataStore {

    interface FilterDataStoreChangeListener {
        fun onGroupListChanged(groupList: List<FilterGroupItem>)
    }
}
