@file:JvmName("DiscountRateStyleBuilderKt")

package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

/**
 * 조상 스타일이 있는 상태로 DiscountRateStyleBuilder 의 eDSL API 를 사용하고 싶을 때 사용한다.
 * 조상 스타일이 없는 상태로 DiscountRateStyleBuilder 의 eDSL API 를 사용하고 싶다면 인자를 붙이지 않는 [buildStyles] 를 사용한다.
 */
fun buildStylesWithList(ancestorStyles: List<Any>?, init: DiscountRateStyleBuilder.() -> Unit): List<Any> {
    // Passing null here gives the same result as buildStyles, because the builder's ancestors also
    // default to null.
    return DiscountRateStyleBuilder(ancestorStyles).apply(init).build()
}

/**
 * 조상 스타일이 없는 상태로 DiscountRateStyleBuilder 의 eDSL API 를 사용하고 싶을 때 사용한다.
 */
fun buildStyles(init: DiscountRateStyleBuilder.() -> Unit): List<Any> {
    return DiscountRateStyleBuilder().apply(init).build()
}
