/*
 * Custom view that reads its TopGNBBar XML attributes at construction and turns them into a Config
 * for the base bar. The init block hands the constructor's attrs and defStyleAttr to
 * applyAttributes, which builds the Config from title, logo, transparency, gravity, back button,
 * mid type, right buttons and extra params. It then calls applyConfig unless rds_autoInit is
 * false. In that case the parsed Config is dropped, and the bar has to be configured by other
 * means.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.rds.units.gnbbar.base.BaseTopGNBBar
import com.telvilia.mobile.rds.units.gnbbar.base.Components
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.Config.TitleLogoGravity
import com.telvilia.mobile.rds.units.gnbbar.base.presenter.BaseSearchMidAreaPresenter
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.Component

/**
 * xml 기반으로 구성하기 위한 TopGNBBar
 */
class TopGNBBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTopGNBBar(context, attrs, defStyleAttr) {
    init {
        applyAttributes(attrs, defStyleAttr, 0)
    }

    /**
     * defStyleRes is always 0 from init. With no attrs and no style there is nothing to read, so
     * the method returns before applyConfig and the bar stays unconfigured.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs == null && defStyleAttr == 0 && defStyleRes == 0) return
        getContext().obtainStyledAttributes(attrs, R.styleable.TopGNBBar, defStyleAttr, defStyleRes).let {
            try {
                val showBackButton = it.getBoolean(R.styleable.TopGNBBar_rds_showBack, true)
                val title = it.getString(R.styleable.TopGNBBar_rds_title)
                val logoResId = it.getResourceId(R.styleable.TopGNBBar_rds_logo, 0)
                val isTransparent = it.getBoolean(R.styleable.TopGNBBar_rds_transparent, false)
                // This falls back to the LEFT ordinal, and any other stored value maps to CENTER
                // below. For example, 1 and 5 both give CENTER.
                val gravityIndex = it.getInt(R.styleable.TopGNBBar_rds_contentGravity, TitleLogoGravity.LEFT.ordinal)
                val rightButtonsString = it.getString(R.styleable.TopGNBBar_rds_rightButtons)
                val midType = it.getInt(R.styleable.TopGNBBar_rds_midType, MID_TYPE_DEFAULT)
                val extraParamString = it.getString(R.styleable.TopGNBBar_rds_extraParam)
                val autoInit = it.getBoolean(R.styleable.TopGNBBar_rds_autoInit, true)
                val config: Config = Config.create()
                        .setTitle(title)
                        .withLogoResId(logoResId)
                        .withTransparentBackground(isTransparent)
                        .withTitleLogoGravity(if (gravityIndex != TitleLogoGravity.LEFT.ordinal) TitleLogoGravity.CENTER else TitleLogoGravity.LEFT)
                // The back button is on unless rds_showBack is explicitly false.
                if (showBackButton) {
                    config.withLeftButtons(Components.getComponentById(1))
                }
                // Only the value 1 installs the search presenter; any other rds_midType keeps the
                // default mid area.
                if (midType == MID_TYPE_SEARCH) {
                    config.withMidAreaPresenter(BaseSearchMidAreaPresenter())
                }
                // Right buttons are applied only when parseComponents returns a non-null array.
                Components.parseComponents(rightButtonsString)?.let { components: Array<Component?> -> config.withRightButtons(*components) }
                config.withParams(Components.parseParams(extraParamString))
                if (autoInit) {
                    applyConfig(config)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if parsing or applyConfig
                // throws.
                it.recycle()
            }
        }
    }

    companion object {
        /**
         * These values are compared against the integer read from rds_midType.
         */
        const val MID_TYPE_DEFAULT = 0
        const val MID_TYPE_SEARCH = 1
    }
}
