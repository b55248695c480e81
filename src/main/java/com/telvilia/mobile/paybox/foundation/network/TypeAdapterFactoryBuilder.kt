/*
 * Builds PayboxTypeAdapterFactory instances, each created with the key "type", that map labels to
 * concrete classes: either taken from TemplateType annotations on the given classes or from a
 * fixed pair of rich-text classes.
 */
package com.telvilia.mobile.paybox.foundation.network

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType
import com.telvilia.mobile.paybox.foundation.domain.model.IRichText
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextIcon
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextText
import kotlin.reflect.KClass

object TypeAdapterFactoryBuilder {
    /**
     * [annotation]로 타입 정보를 가진 클래스들을 이용해 쉽게 TypeAdapterFactory을 만들어주는 함수.
     *
     * @param baseType [TypeAdapterFactory]를 생성할 클래스타입
     * @param classes [annotation]를 가진 클래스 리스
     */
    fun createTypeAdapterFactory(baseType: Class<*>, classes: List<KClass<*>>): PayboxTypeAdapterFactory<Any> {
        val typeAdapterFactory = PayboxTypeAdapterFactory.create<Any>(baseType, "type")

        classes.forEach { clazz ->
            val templateType = clazz.java.getAnnotation(TemplateType::class.java)
            templateType?.let {
                // The annotation's value becomes this class's subtype label.
                typeAdapterFactory.registerSubtype(clazz.java, it.value)
            }
        }

        return typeAdapterFactory
    }

    fun createRichTextAdapterFactory(): PayboxTypeAdapterFactory<Any> {
        // The chain works because registerSubtype returns a factory; ICON maps to RichTextIcon and
        // TEXT to RichTextText.
        return PayboxTypeAdapterFactory.create<Any>(IRichText::class.java, "type")
            .registerSubtype(RichTextIcon::class.java, "ICON")
            .registerSubtype(RichTextText::class.java, "TEXT")
    }
}
