/*
 * Read-only description of a handle bar's look and behavior, from visibility flags and styling to
 * caching and landing-failure handling. Both the config and its Builder are Configurable with
 * String keys and Any values, and the Builder declares only a style setter.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar

import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable.Configurable
import com.telvilia.mobile.platform.rds.theme.Theme

interface HandleBarConfig : Configurable<String, Any> {

    val isShowBar: Boolean

    val isShowDivider: Boolean

    val title: String

    val maxHeight: Int?

    val style: Int

    val isShowCloseIcon: Boolean

    val theme: Theme?

    val pageName: String

    val params: Map<String, Any>?

    val animationType: String?

    fun fixContentHeight(): Int?

    fun disableCache(): Boolean

    fun hideBottomButton(): Boolean

    fun closeOnLandingFailure(): Boolean

    interface Builder : Configurable<String, Any> {

        fun style(style: Int): Builder
    }
}
