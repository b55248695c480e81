/*
 * Collects autocomplete event descriptors from the children of every group section: each keyword
 * VO or modular item becomes an AutoCompleteAttributeEvent carrying its event type and event id,
 * and modular items also carry logging data.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetAutoCompleteAttributeEventUseCase
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeEvent
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.ModularAutoComplete

class GetAutoCompleteAttributeEventUseCaseImpl : GetAutoCompleteAttributeEventUseCase {
    override fun invoke(groupSectionList: List<GroupSection>): List<AutoCompleteAttributeEvent> =
        groupSectionList.flatMap { it.children ?: emptyList() }
            .mapNotNull {
                // The three locals start as null, so a child that is neither type falls through
                // the when and is dropped by the null check below.
                var eventType: String? = null
                var eventId: String? = null
                var logging: LoggingVO? = null
                when (it) {
                    is AutoCompleteAttributeKeywordVO -> {
                        eventType = it.eventType
                        eventId = it.eventId
                    }
                    is ModularAutoComplete -> {
                        eventType = it.eventType
                        eventId = it.eventId
                        logging = it.entity?.resource?.logging // 모듈러 리소스에서 가져옴
                    }
                }

                // Modular items are always emitted, with a missing type or id replaced by an empty
                // string; keyword VOs are emitted only when both type and id are non-empty, so an
                // id of "" drops that keyword.
                if (it is ModularAutoComplete) AutoCompleteAttributeEvent(eventType ?: "", eventId ?: "",logging)
                else if (!eventType.isNullOrEmpty() && !eventId.isNullOrEmpty()) AutoCompleteAttributeEvent(eventType, eventId, logging)
                else null
            }
}
