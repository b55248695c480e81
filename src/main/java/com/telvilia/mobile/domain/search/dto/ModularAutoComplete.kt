/*
 * Autocomplete entry carrying a modular widget entity with optional event type and event id
 * strings.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

/**
 * The nullable type is handed unchanged to the AutoCompleteVO constructor.
 */
class ModularAutoComplete(type: AutoComplete.Type?, val entity: ModularWidgetEntity, val eventType: String?, val eventId: String?) : AutoCompleteVO(type)
