/*
 * Abstract base for view holder factories of common list entities; each instance is built from a
 * dynamic list key and keeps it privately.
 */
package com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

abstract class DynamicCommonViewHolderFactory<T_DATA_KEY : DynamicCommonListKey, T_ENTITY : CommonListEntity>(
    data: DynamicCommonListKey
) : CommonViewHolderFactory<T_ENTITY> {

    private val key = data
}
