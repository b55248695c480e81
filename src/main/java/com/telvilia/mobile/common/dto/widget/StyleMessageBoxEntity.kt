/*
 * Describes a styled message box for common lists. It reports type as its widget name and picks
 * its list view type through a feature switch.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.foundation.dto.VO

data class StyleMessageBoxEntity(
        val type: String? = null,
        val viewType: String? = null,
        val rdsMessageBox: MessageBoxVO? = null,
        val style: StyleVO? = null,
        val endButtonText: List<TextAttributeVO>? = null,
        val endIconPosition: com.telvilia.mobile.rds.units.MessageBox.EndIconPosition = com.telvilia.mobile.rds.units.MessageBox.EndIconPosition.TOP
) : CommonListEntity, Widget, VO {
    override val name: String?
        get() = type

    /**
     * The first lambda maps a null viewType to MLP_BOTTOM_MESSAGE_BOX and otherwise looks it up,
     * while the second always looks it up. The two branches differ only when viewType is null, and
     * runFeature's result is cast to CommonViewType.
     */
    override val commonViewType: CommonViewType
        get() = FeatureControl.runFeature("MLP-2018",
                {
                    if (viewType == null)
                        CommonViewType.MLP_BOTTOM_MESSAGE_BOX
                    else
                        CommonViewType.findCommonViewType(viewType)
                },
                { CommonViewType.findCommonViewType(viewType) }) as CommonViewType

    /**
     * No logging data is supplied for this entity.
     */
    override val loggingVO: LoggingVO?
        get() = null
}
