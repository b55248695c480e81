/*
 * Final dynamic item whose content is a nullable DiscountBadgeV2. That type is used without an
 * import, so it resolves from this package.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.foundation.dto.VO

class DiscountBadgeDynamicViewItemVO(
    id: String? = null,
    badge: DiscountBadgeV2? = null,
    key: String? = null
) : DynamicComponentItemVO<DiscountBadgeV2?>(
    id,
    badge,
    key
), VO
