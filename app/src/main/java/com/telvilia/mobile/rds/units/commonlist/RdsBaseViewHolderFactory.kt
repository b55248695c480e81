/*
 * Builds a view holder for one entry type inside the given parent.
 */
package com.telvilia.mobile.rds.units.commonlist

import android.view.ViewGroup

/**
 * [RdsBaseViewHolder] 를 생성하는 객체
 */
interface RdsBaseViewHolderFactory<T: RdsBaseListEntry> {
    fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<T>
}
