/*
 * Holds the settings for a handle bar panel as constructor values, plus a mutable map of extra
 * entries. Four flags stay private and are read only through interface functions. The nested
 * Builder collects a page name, title, flags, style and extra entries, and build creates a config
 * from them. Any field the builder does not pass keeps the constructor default.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.util

import com.telvilia.mobile.domain.sdp.interfaces.R
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarConfig
import com.telvilia.mobile.platform.rds.theme.Theme

open class HandleBarConfigImpl(
    override val pageName : String = "PAGE_FASHION_HANDLEBAR",
    override val title: String = "",
    override val isShowCloseIcon: Boolean = false,
    override val isShowDivider: Boolean = false,
    override val isShowBar : Boolean = false,
    override val style: Int = R.style.SdpOptionPickerThemeV2,
    private val closeOnLandingFailure: Boolean = false,
    private val disableCache: Boolean = false,
    private val fixContentHeight: Int? = null,
    override val animationType: String? = null,
    override val theme: Theme? = null,
    private val hideBottomButton: Boolean = false,
    override val maxHeight: Int? = null,
    override val params: Map<String, Any>? = null,
    override val extraConfig: MutableMap<String, Any> = mutableMapOf(),
) : HandleBarConfig {

    override fun closeOnLandingFailure(): Boolean = closeOnLandingFailure

    override fun disableCache() = disableCache

    override fun fixContentHeight(): Int? = fixContentHeight

    override fun hideBottomButton(): Boolean = hideBottomButton

    class Builder : HandleBarConfig.Builder {
        override val extraConfig: MutableMap<String, Any> = mutableMapOf()

        private var showCloseIcon = false
        private var showDivider = false
        private var pageName : String = "PAGE_FASHION_HANDLEBAR"
        private var title: String = ""
        /**
         * Builder defaults differ from the constructor defaults: here the bar is shown and the
         * non-V2 style is used, so a built config and a directly constructed one do not match.
         */
        private var showBar: Boolean = true
        private var style: Int = R.style.SdpOptionPickerTheme

        /**
         * A key that is already present is overwritten.
         */
        override fun addConfig(key: String, value: Any): Builder = apply {
            extraConfig[key] = value
        }

        override fun addConfigs(params: Map<String, Any>): Builder = apply {
            extraConfig.putAll(params)
        }

        /**
         * The builder's own extraConfig map is passed, not a copy, so entries added to the builder
         * after build also appear in that config.
         */
        fun build() : HandleBarConfig = HandleBarConfigImpl(extraConfig = extraConfig, pageName = pageName, title = title, isShowCloseIcon = showCloseIcon, isShowDivider = showDivider, isShowBar = showBar, style = style)

        override fun style(style: Int): Builder {
            this.style = style
            return this
        }
    }
}
