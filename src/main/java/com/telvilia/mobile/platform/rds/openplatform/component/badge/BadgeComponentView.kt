/*
 * Builds a badge view's state from XML. When attributes are present, the constructor reads
 * appearance, size, color, ratio, text, start icon and a font-scale flag, fills in a default for
 * each missing enum, and passes them to BadgeAnatomy.buildBadgeWithFlag. Layout size, visibility,
 * margins and paddings are then merged into that state's styles before it is set on the
 * BadgeComponent. The component and the view share one BadgeComponentDelegate. Binding default
 * tokens reassigns the current state.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import android.content.Context
import android.os.Trace
import android.util.AttributeSet
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegate
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

class BadgeComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ComponentView<BadgeState>(context, attrs, defStyle), Themeable {

    /**
     * Names Themeable explicitly through super<Themeable>, so Themeable's applyTheme is the one
     * that runs.
     */
    override fun applyTheme(theme: Theme?) {
        super<Themeable>.applyTheme(theme)
    }
    /**
     * The delegate is created on the first read of tokenDelegate, not during construction.
     */
    private val tokenDelegateLazy = lazy { createTokenDelegate(this) }
    /**
     * Declared before badgeComponent because property initializers run in order and the component
     * is built with this delegate. The delegate getter below returns this same instance.
     */
    private val componentDelegate = BadgeComponentDelegate(this)
    private val badgeComponent = BadgeComponent(componentDelegate)
    override val component: BadgeComponent
        get() = badgeComponent
    override val delegate: ComponentDelegate<BadgeState>
        get() = componentDelegate
    override val tokenDelegate: TokenDelegate<*>
        get() = tokenDelegateLazy.value

    /**
     * Runs after the property initializers above, so component already exists when initAttributes
     * assigns its state. A view built without an AttributeSet gets no state here.
     */
    init {
        attrs?.run { initAttributes(attrs) }
    }

    private fun createTokenDelegate(view: BadgeComponentView): TokenDelegateForForceRebindChildren<BadgeComponentView> =
        TokenDelegateForForceRebindChildren(view, true)

    /**
     * Each enum attribute is read as an int, -1 when absent, and used as an index into the enum's
     * values(). A missing or negative value falls back to a default. Example: an absent
     * rds_badge_size gives -1, so size stays null and becomes Size.SMALL, while 0 picks
     * Size.values()[0].
     */
    private fun initAttributes(attrs: AttributeSet) {
        try {
            if (isTracingEnabled) {
                Trace.beginSection("ButtonComponentView#initView")
            }
            // The inner finally recycles the TypedArray even if reading or building throws. The
            // outer finally closes the trace section.
            context.obtainStyledAttributes(attrs, R.styleable.BadgeComponentView).apply {
                try {
                    val appearanceValue = getInt(R.styleable.BadgeComponentView_rds_badge_appearance, -1)
                    var appearance: BadgeAnatomy.Appearance? = null
                    if (appearanceValue >= 0) {
                        appearance = BadgeAnatomy.Appearance.values()[appearanceValue]
                    }
                    if (appearance == null) {
                        appearance = BadgeAnatomy.Appearance.FILLED
                    }
                    val sizeValue = getInt(R.styleable.BadgeComponentView_rds_badge_size, -1)
                    var size: Size? = null
                    if (sizeValue >= 0) {
                        size = Size.values()[sizeValue]
                    }
                    if (size == null) {
                        size = Size.SMALL
                    }
                    val colorValue = getInt(R.styleable.BadgeComponentView_rds_badge_color, -1)
                    var color: BadgeAnatomy.Color? = null
                    if (colorValue >= 0) {
                        color = BadgeAnatomy.Color.values()[colorValue]
                    }
                    if (color == null) {
                        color = BadgeAnatomy.Color.BLUEGRAY
                    }
                    val ratioValue = getInt(R.styleable.BadgeComponentView_rds_badge_ratio, -1)
                    var ratio: BadgeAnatomy.Ratio? = null
                    if (ratioValue >= 0) {
                        ratio = BadgeAnatomy.Ratio.values()[ratioValue]
                    }
                    if (ratio == null) {
                        ratio = BadgeAnatomy.Ratio.RECTANGLE
                    }
                    // A missing text attribute becomes an empty string, never null.
                    val text = getText(R.styleable.BadgeComponentView_rds_badge_text) ?: ""
                    // 0 is Android's "no resource" id, so a missing icon gives null rather than a
                    // LocalImage.
                    val startIconRes = getResourceId(R.styleable.BadgeComponentView_rds_badge_startIcon, 0)
                    val startIcon = if (startIconRes != 0) LocalImage(startIconRes) else null
                    val isRDSFontScaleDesign = getBoolean(R.styleable.BadgeComponentView_rds_badge_is_RDS_font_scale, false)
                    val state = BadgeAnatomy.buildBadgeWithFlag(
                        context,
                        appearance,
                        size,
                        color,
                        text,
                        startIcon,
                        ratio,
                        enableFontScale = isRDSFontScaleDesign
                    )
                    // Layers the android layout, visibility, margin and padding attributes from
                    // this same TypedArray over the styles BadgeAnatomy built. It therefore has to
                    // run before recycle().
                    val styles = BadgeStyleBuilder(state.styles).parseLayoutAttributes(context, this, ComponentAttributes(
                        R.styleable.BadgeComponentView_android_layout_width,
                        R.styleable.BadgeComponentView_android_layout_height,
                        R.styleable.BadgeComponentView_android_visibility,
                        R.styleable.BadgeComponentView_android_layout_margin,
                        R.styleable.BadgeComponentView_android_layout_marginLeft,
                        R.styleable.BadgeComponentView_android_layout_marginTop,
                        R.styleable.BadgeComponentView_android_layout_marginRight,
                        R.styleable.BadgeComponentView_android_layout_marginBottom,
                        R.styleable.BadgeComponentView_android_padding,
                        R.styleable.BadgeComponentView_android_paddingLeft,
                        R.styleable.BadgeComponentView_android_paddingTop,
                        R.styleable.BadgeComponentView_android_paddingRight,
                        R.styleable.BadgeComponentView_android_paddingBottom,
                        R.styleable.BadgeComponentView_android_layout_marginStart,
                        R.styleable.BadgeComponentView_android_layout_marginEnd,
                        R.styleable.BadgeComponentView_android_paddingStart,
                        R.styleable.BadgeComponentView_android_paddingEnd
                    )).build()
                    // Only styles are replaced in the copy; every other field of the built state
                    // is kept.
                    component.state = state.copy(styles = styles)
                } finally {
                    recycle()
                }
            }
        } finally {
            if (isTracingEnabled) {
                Trace.endSection()
            }
        }
    }

    /**
     * Assigns the current state back to itself, so the state setter's work is repeated with the
     * same value when default tokens are bound.
     */
    override fun onBindDefaultToken() {
        component?.state = component.state
    }
}
