/*
 * Specializes ContentVO with PinnedBottomSheetContentDataVO as its payload, passing the optional
 * name and data unchanged to the superclass constructor.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

open class PinnedBottomSheetContentVO(
    name: String? = null,
    data: PinnedBottomSheetContentDataVO? = null
) :
    ContentVO<PinnedBottomSheetContentDataVO>(name, data), Serializable, VO
