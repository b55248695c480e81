/*
 * Holds one process-wide hook that builds view objects from a raw map and a type string. A caller
 * registers an ICustomDisplayItemToCDM, and each internal builder then passes its map and type to
 * the matching interface method and returns that result unchanged. Until a hook is registered, or
 * after null is registered, every builder returns null, so callers in the module must handle null.
 * Registering again replaces the previous hook.
 */
package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO

object DisplayItemToCDMManager {
    interface ICustomDisplayItemToCDM {
        /**
         * Implementations get the raw map and type string and may return null for types they do
         * not handle; that null goes straight back to the caller of the matching builder.
         */
        fun customActionVOBuilder(map: Map<*, *>, type: String) : ActionVO<*>?
        fun customContentVOBuilder(map: Map<*, *>, type: String) : ContentVO<*>?
        fun customDynamicComponentItemVOBuilder(map: Map<*, *>, type: String) : DynamicComponentItemVO<*>?
        fun customFillTabItemVOBuilder(map: Map<*, *>, type: String) : FillTabItemVO<*>?
        fun customImageTabItemVOBuilder(map: Map<*, *>, type: String) : ImageTabItemVO<*>?
        fun customRichTextItemVOBuilder(map: Map<*, *>, type: String) : RichTextItemVO<*>?
        fun customTextTabItemVOBuilder(map: Map<*, *>, type: String) : TextTabItemVO<*>?
    }

    /**
     * A single shared slot that every builder reads on each call, so a newly registered hook
     * applies from the next call onward.
     */
    private var customDisplayItemToCDM: ICustomDisplayItemToCDM? = null

    /**
     * Passing null clears the hook, after which every builder returns null.
     */
    fun registerDisplayItemToCDM(impl: ICustomDisplayItemToCDM?) {
        customDisplayItemToCDM = impl
    }

    /**
     * actionVO를 위한 함수입니다.
     */
    internal fun customActionVOBuilder(map: Map<*, *>, type: String): ActionVO<*>?{
        // Evaluates to null without calling anything while no hook is registered; otherwise it
        // returns the hook's result as is.
        return customDisplayItemToCDM?.customActionVOBuilder(map, type)
    }

    /**
     * contentVO를 위한 함수입니다.
     */
    internal fun customContentVOBuilder(map: Map<*, *>, type: String): ContentVO<*>? {
        return customDisplayItemToCDM?.customContentVOBuilder(map, type)
    }

    /**
     * dynamicComponentItemVO를 위한 함수입니다.
     */
    internal fun customDynamicComponentItemVOBuilder(map: Map<*, *>, type: String): DynamicComponentItemVO<*>? {
        return customDisplayItemToCDM?.customDynamicComponentItemVOBuilder(map, type)
    }

    /**
     * 유닛컴포넌트 - fillTabItemVO(탭 버튼)를 위한 함수입니다.
     */
    internal fun customFillTabItemVOBuilder(map: Map<*, *>, type: String): FillTabItemVO<*>? {
        return customDisplayItemToCDM?.customFillTabItemVOBuilder(map, type)
    }

    /**
     * 유닛컴포넌트 - imageTabItemVO(탭 버튼)를 위한 함수입니다.
     */
    internal fun customImageTabItemVOBuilder(map: Map<*, *>, type: String): ImageTabItemVO<*>? {
        return customDisplayItemToCDM?.customImageTabItemVOBuilder(map, type)
    }

    /**
     * richTextItemVO를 위한 함수입니다.
     */
    internal fun customRichTextItemVOBuilder(map: Map<*, *>, type: String): RichTextItemVO<*>? {
        return customDisplayItemToCDM?.customRichTextItemVOBuilder(map, type)
    }

    /**
     * 유닛컴포넌트 - textTabItemVO(탭 버튼)를 위한 함수입니다.
     */
    internal fun customTextTabItemVOBuilder(map: Map<*, *>, type: String): TextTabItemVO<*>? {
        return customDisplayItemToCDM?.customTextTabItemVOBuilder(map, type)
    }
}
