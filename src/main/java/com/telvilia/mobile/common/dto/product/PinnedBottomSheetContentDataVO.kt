/*
 * Open, mutable holder for two PinnedItemInfo values: the pinned item and the item to delete.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

open class PinnedBottomSheetContentDataVO(
    var pinnedItemInfo: PinnedItemInfo? = null,
    var deleteItemInfo: PinnedItemInfo? = null
) : VO, Serializable
