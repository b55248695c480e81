/*
 * Drives one action button in the bar. It stores icon drawables, tint colors, fallback text and a
 * badge count, and pushes them into an ActionView once one is bound. The look switches between a
 * normal and a transparent variant, following the Config's background transparency. While the
 * color filter is on, the icon tint also fades with the background alpha. Setters store values
 * first and touch the view only if one exists, so they work before binding; bindView resolves
 * color resources and then updateView redraws from the stored state.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action.component

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.ActionView
import kotlin.math.abs
import kotlin.math.roundToInt

class ActionViewComponent(
    componentId: Int = Component.UNDEFINE,
    @DrawableRes iconResId: Int = Component.UNDEFINE,
    @DrawableRes iconTransparentResId: Int = Component.UNDEFINE,
    @ColorRes iconColorId: Int = R.color.rds_bluegray_800,
    @ColorRes iconTransparentColorId: Int = R.color.rds_white,
    @ColorInt iconColor: Int = Component.UNDEFINE,
    @ColorInt iconTransparentColor: Int = Component.UNDEFINE,
    useColorFilter: Boolean = true
) : Component<ActionView>(componentId), BadgeAvailableComponent {

    @DrawableRes
    private var iconResId: Int = UNDEFINE

    @DrawableRes
    private var iconTransparentResId: Int = UNDEFINE

    @ColorInt
    private var iconColor: Int = UNDEFINE

    @ColorInt
    private var iconTransparentColor: Int = UNDEFINE

    @ColorRes
    private var iconColorId: Int = R.color.rds_bluegray_800

    @ColorRes
    private var iconTransparentColorId: Int = UNDEFINE

    /**
     * Shown only when no icon resource id above zero applies to the current variant.
     */
    private var text: String? = null
    private var badge: Int = 0

    /**
     * Mirrors the Config's background transparency and changes only through setTransparent; it
     * picks which icon and which tint the other methods apply.
     */
    private var isTransparent: Boolean = false
    private var useColorFilter: Boolean = true

    /**
     * Routes constructor arguments through the setters so the same store-then-maybe-update rules
     * apply; with no view attached yet, only the fields change.
     */
    init {
        setIconRes(iconResId)
        setIconTransparentRes(iconTransparentResId)
        setIconColorRes(iconColorId)
        setIconTransparentColorRes(iconTransparentColorId)
        setIconColor(iconColor)
        setIconTransparentColor(iconTransparentColor)
        setUseColorFilter(useColorFilter)
    }

    override val layoutRes: Int
        get() = R.layout.rds_gnbbar_action_btn

    override fun castView(view: View): ActionView? {
        return view as? ActionView
    }

    /**
     * An explicit color wins. A color resource is looked up only when the explicit color is still
     * UNDEFINE, so the later tint math always works on resolved ARGB values.
     */
    override fun bindView(view: ActionView) {
        setIconColor(if (iconColor == UNDEFINE && iconColorId != UNDEFINE) view.resources.getColor(iconColorId) else iconColor)
        setIconTransparentColor(if (iconTransparentColor == UNDEFINE && iconTransparentColorId != UNDEFINE) view.resources.getColor(iconTransparentColorId) else iconTransparentColor)
        updateView()
    }

    private fun updateView() {
        val view: ActionView? = this.view
        if (view == null) {
            return
        }

        val config = this.config
        // A missing config counts as opaque.
        val isBackgroundTransparent = config != null && config.isBackgroundTransparent()
        setTransparent(isBackgroundTransparent)

        // In the transparent variant the transparent icon comes first, then the normal icon, and
        // otherwise the text is set even if it is null.
        if (this.isTransparent) {
            if (iconTransparentResId > 0) {
                view.setIcon(iconTransparentResId)
            } else if (iconResId > 0) {
                view.setIcon(iconResId)
            } else {
                view.setText(text)
            }
            if (useColorFilter) {
                applyAlpha(if (config != null) config.backgroundAlpha else 0f)
            }
        } else {
            // The normal variant never falls back to the transparent icon and skips empty text.
            if (iconResId > 0) {
                view.setIcon(iconResId)
            } else if (!TextUtils.isEmpty(text)) {
                view.setText(text!!)
            }
            if (useColorFilter) {
                applyAlpha(if (config != null) config.backgroundAlpha else 1f)
            }
        }

        view.showBadge(badge)
    }

    private fun setIconResource(@DrawableRes resId: Int) {
        val actionView: ActionView? = view
        actionView?.setIcon(resId)
    }

    /**
     * Redraws only on an actual flip. Because the nested updateView finds the state already
     * matching, it does not recurse further.
     */
    private fun setTransparent(isTransparent: Boolean) {
        if (this.isTransparent != isTransparent) {
            this.isTransparent = isTransparent
            updateView()
        }
    }

    // Replaces the alpha channel of the color with the given fraction of full opacity
    private fun withAlpha(@ColorInt color: Int, fraction: Float): Int {
        // A fraction of 0.5 gives 127.5, which rounds to 128; that byte replaces the top eight
        // bits and the RGB bits are kept.
        val alfa: Int = (255 * fraction).roundToInt()
        return alfa shl 24 or (color and 0x00FFFFFF)
    }

    // Fades the icon out towards the midpoint and back in with the color matching the background state
    private fun applyAlpha(alpha: Float) {
        // The alpha maps to a V shape. At 0 the transparent color is fully opaque; at 0.25 it is
        // half opaque; at 0.5 the tint fully vanishes; at 0.75 the normal color is half opaque; at
        // 1 the normal color is fully opaque.
        val fraction = abs(alpha - 0.5f) / 0.5f
        val startColor = if (alpha < 0.5) iconTransparentColor else iconColor
        val resultColor = withAlpha(startColor, fraction)
        val actionView: ActionView? = view
        actionView?.setIconColor(resultColor)
    }

    fun setBadge(num: Int) {
        this.badge = num
        val view: ActionView? = this.view
        view?.showBadge(num)
    }

    /**
     * The color is always stored, but it reaches the view only in the normal variant with the
     * filter on; otherwise it waits for updateView or applyAlpha.
     */
    fun setIconColor(@ColorInt iconColor: Int) {
        this.iconColor = iconColor
        if (!isTransparent && useColorFilter) {
            val view: ActionView? = this.view
            view?.setIconColor(iconColor)
        }
    }

    override fun onBackgroundAlphaChanged(config: Config, alpha: Float) {
        if (useColorFilter) {
            applyAlpha(alpha)
        }
    }

    override fun onBackgroundTransparentChanged(config: Config, isTransparent: Boolean) {
        updateView()
    }

    fun setIconColorRes(@ColorRes iconColorRes: Int) {
        this.iconColorId = iconColorRes
        if (!isTransparent && useColorFilter) {
            val view: ActionView? = this.view
            view?.setIconColorRes(iconColorId)
        }
    }

    fun setIconRes(@DrawableRes iconResId: Int) {
        this.iconResId = iconResId
        if (!isTransparent) {
            setIconResource(iconResId)
        }
    }

    fun setIconTransparentColor(@ColorInt iconTransparentColor: Int) {
        this.iconTransparentColor = iconTransparentColor
        if (isTransparent && useColorFilter) {
            val view: ActionView? = this.view
            view?.setIconColor(iconTransparentColor)
        }
    }

    fun setIconTransparentColorRes(@ColorRes iconTransparentColorRes: Int) {
        this.iconTransparentColorId = iconTransparentColorRes
        if (isTransparent && useColorFilter) {
            val view: ActionView? = this.view
            view?.setIconColorRes(iconTransparentColorId)
        }
    }

    /**
     * Goes through setBadge so the count is kept and replayed by updateView after a rebind.
     */
    override fun showBadge(num: Int) {
        setBadge(num)
    }

    override fun hideBadge() {
        val view: ActionView? = this.view
        view?.hideBadge()
    }

    fun setIconTransparentRes(@DrawableRes iconTransparentRes: Int) {
        this.iconTransparentResId = iconTransparentRes
        if (isTransparent) {
            setIconResource(iconTransparentResId)
        }
    }

    /**
     * Turning the filter off passes Color.TRANSPARENT to the view. Turning it on restores the
     * color of the current variant without any alpha fading.
     */
    fun setUseColorFilter(useColorFilter: Boolean) {
        this.useColorFilter = useColorFilter
        if (useColorFilter) {
            if (isTransparent) {
                val iconView: ActionView? = view
                iconView?.setIconColor(iconTransparentColor)
            } else {
                val iconView: ActionView? = view
                iconView?.setIconColor(iconColor)
            }
        } else {
            val iconView: ActionView? = view
            iconView?.setIconColor(Color.TRANSPARENT)
        }
    }
}
