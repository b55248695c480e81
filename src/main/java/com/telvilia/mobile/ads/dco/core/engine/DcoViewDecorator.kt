package com.telvilia.mobile.ads.dco.core.engine

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.engine.property.PropertyApplierRegistry
import com.telvilia.mobile.ads.dco.core.engine.property.common.ActionApplier
import com.telvilia.mobile.ads.dco.core.engine.property.processor.TextViewProcessor
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoNode
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.core.model.PropertyParsers
import com.telvilia.mobile.ads.dco.core.model.action
import com.telvilia.mobile.ads.dco.core.model.image
import com.telvilia.mobile.ads.dco.core.model.text
import com.telvilia.mobile.ads.dco.core.util.parseObject
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.ads.dco.util.substringBetween
import com.telvilia.mobile.ads.dco.util.toHashMapOrNull
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * DcoItem에 동적으로 바인딩된 데이터를 실제 View에 반영(Decorate)하는 클래스입니다.
 * 엔진의 [com.telvilia.mobile.ads.dco.core.engine.property.common.ActionApplier]를 호출하여 
 * 각 컴포넌트별 특화된 신호 바인딩을 수행하고, 필요한 경우 전체 [DcoItem] 상태를 
 * 다시 적용하는 `update` 기능을 담당합니다.
 */
internal class DcoViewDecorator(
    private val inflaterContext: DcoLayoutInflater.InflaterContext,
    private val dcoViewProviderManager: DcoViewProviderManager,
    private val imageBinder: DcoImageBinder?,
    private val propertyApplierRegistry: PropertyApplierRegistry,
    private val textViewProcessor: TextViewProcessor,
    private val actionApplier: ActionApplier
) {
    /**
     * 동적 바인딩 데이터(refPath)를 해석하여 해당 뷰의 UI 컴포넌트(이미지, 텍스트, 액션 등)에 반영합니다.
     * 반영 후 Hook에 알리고, 노드에 프로퍼티를 복사합니다.
     *
     * @param dcoNode 업데이트 대상 뷰의 데이터 노드
     * @param decoratingProperty 반영할 프로퍼티 객체
     * @param refPath 동적 데이터가 매핑된 속성 경로
     * @param value 추출된 실제 데이터 값
     * @return 데코레이팅 수행 여부
     */
    fun decorate(
        dcoNode: DcoNode,
        decoratingProperty: Property,
        refPath: String,
        value: Any?
    ): Boolean {
        // Order matters: the exact index-0 text path must come before the generic textItems
        // prefix. Any path not matched here goes to the view type's provider.
        val decorating = when {
            refPath == "logging" -> {
                applyLogging(dcoNode, value)
            }

            refPath == "property.image.path" -> {
                applyImage(dcoNode, decoratingProperty, value)
            }

            refPath == "property.text.textItems.0.text" -> {
                applyTextItem(dcoNode, decoratingProperty, value, 0)
            }

            refPath.startsWith("property.action.") -> {
                applyAction(dcoNode, decoratingProperty, refPath, value)
            }

            refPath.startsWith("property.text.textItems.") -> {
                applyIndexedText(dcoNode, decoratingProperty, refPath, value)
            }

            else -> {
                decorateByProvider(dcoNode, decoratingProperty, refPath, value)
            }
        }

        // Hook을 통한 데코레이션 알림
        inflaterContext.inflater.hook?.decorating(inflaterContext, dcoNode.view, dcoNode.dcoItem, decoratingProperty, refPath, value)

        // Runs last because the branches below may have replaced the action, image or text on
        // decoratingProperty.
        dcoNode.copyProperty(decoratingProperty)

        return decorating
    }

    /**
     * 특정 속성 경로에 따라 액션 관련 정보를 바인딩합니다. (액션 타입, 데이터, 더보기 링크, 로깅 설정)
     */
    private fun applyAction(dcoNode: DcoNode, decoratingProperty: Property, refPath: String, value: Any?): Boolean {
        // With no view, the path still counts as handled.
        val view = dcoNode.view ?: return true
        // Falls back to the item's own action. With neither, nothing is applied.
        val action = decoratingProperty.action ?: dcoNode.dcoItem.action ?: return true
        
        val newAction = when (refPath) {
            "property.action.type" -> {
                // The type is always replaced, so a non-string value clears it to null. The other
                // keys leave the action unchanged when the value has the wrong type.
                action.copy(type = (value as? JsonPrimitive)?.getAsStringOrNull())
            }

            "property.action.isSendProductUEClickLogging" -> {
                (value as? JsonPrimitive)?.getAsBooleanOrNull()?.let { 
                    action.copy(isSendProductUEClickLogging = it)
                }
            }

            "property.action.isSendProductLJClickLogging" -> {
                (value as? JsonPrimitive)?.getAsBooleanOrNull()?.let { 
                    action.copy(isSendProductLJClickLogging = it)
                }
            }

            "property.action.moreLink" -> {
                (value as? JsonObject)?.parseObject(PropertyParsers.stringParser)?.let { action.copy(moreLink = it) }
            }

            "property.action.data" -> {
                action.copy(data = value as? JsonElement)
            }

            else -> null
        }

        newAction?.let {
            // Stored on the property so the copy made in decorate carries the new action.
            decoratingProperty.action = it
            actionApplier.apply(dcoNode.dcoItem, it, view)
        }
        return true
    }

    /**
     * 그 외의 속성 경로는 DcoViewProvider에게 데코레이션 로직을 위임합니다.
     */
    private fun decorateByProvider(dcoNode: DcoNode, decoratingProperty: Property, refPath: String, value: Any?): Boolean {
        val provider = dcoViewProviderManager.getProvider(dcoNode.dcoItem.type)
        // A missing provider, or a null result, counts as not decorated.
        return provider?.decorating(inflaterContext, dcoNode.view, dcoNode.dcoItem, decoratingProperty, refPath, value) == true
    }

    /**
     * 이미지 경로를 바인딩합니다. 경로가 없으면 뷰를 숨깁니다.
     */
    private fun applyImage(dcoNode: DcoNode, decoratingProperty: Property, value: Any?): Boolean {
        val urlPath = (value as? JsonPrimitive)?.getAsStringOrNull()
        // A missing or non-string path hides the view but still reports it as handled.
        if (urlPath == null) {
            dcoNode.view?.visibility = View.GONE
            return true
        }

        // With no image property anywhere, the view is neither bound nor made visible.
        val currentImage = decoratingProperty.image ?: dcoNode.dcoItem.image ?: return true
        val imageView = dcoNode.view as? ImageView
        // The last argument is true only for items whose dataParts is "MAIN_IMAGE".
        imageView?.let { imageBinder?.bindImage(it, urlPath, currentImage.ttiKey, dcoNode.dcoItem.dataParts == "MAIN_IMAGE") }

        // Shown even when the view is not an ImageView or no binder is set.
        dcoNode.view?.visibility = View.VISIBLE
        // 바인딩된 최신 경로로 상태 업데이트
        decoratingProperty.image = currentImage.copy(path = urlPath)

        return true
    }

    /**
     * 아이템별 로깅 파라미터를 뷰에 적용합니다.
     */
    private fun applyLogging(dcoNode: DcoNode, value: Any?): Boolean {
        (dcoNode.view as? DcoView)?.logging = value.toHashMapOrNull()
        return true
    }

    /**
     * 텍스트 아이템의 내용을 교체합니다. 지정한 인덱스의 아이템을 업데이트합니다.
     */
    private fun applyTextItem(dcoNode: DcoNode, decoratingProperty: Property, value: Any?, index: Int): Boolean {
        // Text paths always return false, even when the text was applied.
        val newText = (value as? JsonPrimitive)?.getAsStringOrNull()
        if (newText == null) {
            dcoNode.view?.visibility = View.GONE
            return false
        }

        // If the property has no text, this is the item's own text object, which is then changed
        // in place.
        val textProperty = decoratingProperty.text ?: dcoNode.dcoItem.text
        // For a view that is not a TextView, the text is not stored on the property either.
        val textView = dcoNode.view as? TextView ?: return true

        // 현재 텍스트 아이템 목록에서 대상을 찾아 업데이트
        if (textProperty != null) {
            // An index past the end of the list leaves the text unchanged.
            textProperty.textItems?.let { textItems ->
                textItems.getOrNull(index)?.let { item ->
                    // 나머지 속성을 보존하기 위해 copy 처리
                    textItems[index] = item.copy(text = newText)
                    textViewProcessor.applyTextProperties(textView, dcoNode.dcoItem, textProperty)
                }
            }
        }
        decoratingProperty.text = textProperty
        return false
    }

    private fun applyIndexedText(dcoNode: DcoNode, decoratingProperty: Property, refPath: String, value: Any?): Boolean {
        // "property.text.textItems.2.text" gives index 2. A segment that is not an integer gives
        // no index, so the call returns false.
        val index = try { refPath.substringBetween("property.text.textItems.", ".text")?.toInt() } catch (e: Throwable) { null }
        return index?.let { applyTextItem(dcoNode, decoratingProperty, value, it) } ?: false
    }

    /**
     * 전체 DcoItem 상태를 다시 반영하여 뷰를 업데이트합니다.
     */
    fun update(view: View, dcoItem: DcoItem) {
        val viewProvider = dcoViewProviderManager.getProvider(dcoItem.type)
        // Without a provider for the type, the registry applies the item's properties instead.
        viewProvider?.update(inflaterContext, view, dcoItem) ?: run {
            propertyApplierRegistry.applyToView(view, dcoItem, view)
        }

        // Hidden or gone leaf views skip the hook. ViewGroups always notify it.
        if (view.visibility == View.VISIBLE || view is ViewGroup) {
            // Hook을 통한 업데이트 알림
            inflaterContext.inflater.hook?.update(inflaterContext, view, dcoItem)
        }
    }
}
