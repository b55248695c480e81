/*
 * Fetches the paybox home screen. It merges a params JSON string with an optional JSON object,
 * sends the merged map to the repository, and on success replaces templates that can hold a
 * dropdown with their initialised form. Any result other than Success is returned unchanged.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.model.DropdownHolder
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.SafeJson
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.foundation.domain.repository.PayboxRepository
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class GetPayboxHomeUsecase(private val payboxRepository: PayboxRepository) {

    suspend operator fun invoke(
        paramsJson: String?,
        addition: JsonObject?,
    ): Result<PayboxHome> {
        // When parsing gives null, the merge starts from an empty map.
        val mergedParams = SafeJson.fromJson<MutableMap<String, JsonElement>>(
            paramsJson,
            PayboxHomeMapTypeToken().type,
        ) ?: mutableMapOf()
        // Entries from addition overwrite equal keys, e.g. {"a":1,"b":2} plus {"b":3} gives a=1,
        // b=3.
        addition?.entrySet()?.forEach { (key, value) ->
            mergedParams[key] = value
        }
        return when (
            val result =
                payboxRepository.getPaybox(
                    mergedParams,
                )
        ) {
            is Result.Success -> result.copy(data = result.data.attachDropdowns())
            else -> result
        }
    }

    /**
     * Returns a copy of [this] in which every [UiTemplate] of the sections that is a [DropdownHolder] is
     * replaced by the result of [DropdownHolder.initDropdown], when that result is not null.
     */
    private fun PayboxHome.attachDropdowns(): PayboxHome {
        // A null sections list stays null, and each section's other properties are copied as they
        // are.
        val newSections = sections?.map { section ->
            section.copy(
                content = section.content.map { template ->
                    (template as? DropdownHolder)?.initDropdown() ?: template
                },
            )
        }
        return this.copy(sections = newSections)
    }
}
