/*
 * Data shapes for a login bottom sheet action, all fields nullable and defaulting to null. The
 * action's payload is BottomSheet, which holds the sheet's image, flexbox content, input field,
 * button container, bottom label with end icon, close-button logging and a delay. InputField adds
 * a label, a hint and a Regex, which pairs phone and email patterns with their own messages plus
 * shared empty and default error messages.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The type argument makes BottomSheet this action's payload type.
 */
class LoginBottomSheetActionVO: ActionVO<LoginBottomSheetActionVO.BottomSheet>(), VO {

    /**
     * Extends BottomSheetContainerVO, so it fits wherever that container type is expected.
     */
    data class BottomSheet(
        val image: ImageVO? = null,
        val flexboxContent: FlexBoxVO? = null,
        val inputField: InputField? = null,
        val containerButton: ContainerButtonVO? = null,
        val bottomLabel: List<RichTextItemVO<*>>? = null,
        val bottomLabelEndIcon: ImageVO? = null,
        val closeButtonLogging: LoggingVO? = null,
        val delay: Long? = null,
    ): BottomSheetContainerVO(), VO

    data class InputField(
        val label: List<RichTextItemVO<*>>? = null,
        val regex: Regex? = null,
        val hint: String? = null
    ): VO

    /**
     * Inside this class, the name Regex means this data class rather than kotlin.text.Regex.
     */
    data class Regex(
        val emptyErrorMessage: List<RichTextItemVO<*>>? = null,
        val defaultErrorMessage: List<RichTextItemVO<*>>? = null,
        val phone: Data? = null,
        val email: Data? = null
    ) : VO {

        /**
         * Pairs one pattern string with the error message tied to it.
         */
        data class Data(
            val expression: String? = null,
            val errorMessage: List<RichTextItemVO<*>>? = null,
        ): VO
    }




}
