/*
 * Defines a runtime-retained marker for event interfaces, readable by reflection, that names the
 * scope in which they apply.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductDetailEvent(

        val scope: String = "activity"
) {
    companion object {
        const val SCOPE_ACTIVITY = "SCOPE_ACTIVITY"
        const val SCOPE_FRAGMENT = "SCOPE_FRAGMENT"
    }
}
