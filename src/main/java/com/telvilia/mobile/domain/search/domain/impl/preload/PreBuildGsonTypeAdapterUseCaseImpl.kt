/*
 * Forces Gson to build and cache type adapters for three entity classes by parsing an empty JSON
 * object into each, so later parses of those types skip that setup.
 */
package com.telvilia.mobile.domain.search.domain.impl.preload

import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.google.gson.Gson

import io.reactivex.rxjava3.core.Completable

class PreBuildGsonTypeAdapterUseCaseImpl(private val gson: Gson) : PreBuildGsonTypeAdapterUseCase {
    private fun preBuildTypeAdapters() {
        gson.fromJson("{}", LegoProductEntity::class.java)
        gson.fromJson("{}", UWidgetEntity::class.java)
        gson.fromJson("{}", DynamicTemplateEntity::class.java)
    }

    /**
     * Nothing is parsed until the Completable is subscribed, and the parsed objects are discarded.
     */
    override fun invoke(input: Unit): Completable = Completable.fromAction {
        preBuildTypeAdapters()
    }
}
