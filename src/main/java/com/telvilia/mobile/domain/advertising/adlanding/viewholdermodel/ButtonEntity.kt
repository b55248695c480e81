/*
 * Represents a single button row of the ad landing list, holding a type string, a title and
 * optional logging. It can be built directly or from a ButtonVO, and the logging it holds is what
 * it reports as loggingVO.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.advertising.adlanding.interactor.ButtonVO

class ButtonEntity(
        val type: String,
        var title: String,
        val logging: LoggingVO?
) : ListItemEntity {

    constructor(buttonVO: ButtonVO) : this(
            buttonVO.type,
            buttonVO.title,
            buttonVO.logging
    )

    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_BUTTON
    override val loggingVO: LoggingVO?
        get() = logging
    override val groupId: String?
        get() = null
    override val groupName: String?
        get() = null
    override val groupType: String?
        get() = null
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(value) {}
}
