/*
 * Installs two runtime type adapter factories on one GsonBuilder, both keyed on the JSON "type"
 * field. The section factory is registered first and the action factory second. The section
 * factory maps every ModularSectionType to its class and falls back to ModularDefaultSectionVO.
 * The action factory maps "RENDER_SECTION" and "TAB_SELECTION" to the modular action classes and
 * falls back to ActionVO.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularRenderSectionActionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularTabSelectionActionVO
import com.google.gson.GsonBuilder

object ModularWidgetGsonTypeRegister {
    @JvmStatic
    fun registerModularWidgetTypes(gsonBuilder: GsonBuilder) {
        // Each call builds and registers its own factory, so calling this method again adds
        // another pair of factories to the same builder.
        registerModularSectionSubtypes(gsonBuilder)
        registerModularActionSubtypes(gsonBuilder)
    }

    private fun registerModularActionSubtypes(builder: GsonBuilder) {
        // This factory covers ActionVO as a whole on this builder, so only the two labels below
        // get a specific subclass and every other action label becomes a plain ActionVO.
        val actionTypeFactory: RuntimeTypeAdapterFactory<ActionVO> =
            RuntimeTypeAdapterFactory.of(ActionVO::class.java, "type", true)
        actionTypeFactory.registerSubtype(
            ModularRenderSectionActionVO::class.java,
            "RENDER_SECTION"
        )
        actionTypeFactory.registerSubtype(
            ModularTabSelectionActionVO::class.java,
            "TAB_SELECTION"
        )
        actionTypeFactory.registerDefaultSubtype(
            ActionVO::class.java
        )
        builder.registerTypeAdapterFactory(actionTypeFactory)
    }

    private fun registerModularSectionSubtypes(builder: GsonBuilder) {
        val sectionVoTypeFactory: RuntimeTypeAdapterFactory<ModularSectionVO> =
            RuntimeTypeAdapterFactory.of(ModularSectionVO::class.java, "type", true)
        // Labels here are each entry's typeName, paired with its dataModelClazz.
        ModularSectionType.values().forEach {
            sectionVoTypeFactory.registerSubtype(it.dataModelClazz, it.typeName)
        }
        // Unknown section types fall back to the default section.
        sectionVoTypeFactory.registerDefaultSubtype(
            ModularSectionVO.ModularDefaultSectionVO::class.java
        )
        builder.registerTypeAdapterFactory(sectionVoTypeFactory)
    }
}
