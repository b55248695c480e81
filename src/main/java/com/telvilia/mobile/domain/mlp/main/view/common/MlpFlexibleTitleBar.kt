/*
 * Extends the white back/title/search/home/cart bar so one view can switch layouts by GnbStyle.
 * Simple styles only toggle the inherited buttons and titles. Other styles, when the
 * overridden-bar flag is on, hide the base layout and show a dedicated bar in a container. The
 * landing scheme and translucent level are cached, so a bar attached later by setGnbStyle receives
 * them. Badge, title and translucency calls are also passed to the last attached bar, and until
 * setGnbStyle runs, currentStyle is null.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleSearchHomeCartType
import com.telvilia.mobile.domain.mlp.common.GnbStyle
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.main.view.common.gnb.MlpGnbTitleBar
import com.telvilia.mobile.domain.mlp.main.view.common.gnb.MlpSrpTitleBar
import com.telvilia.mobile.domain.mlp.main.view.common.gnb.MlpTitleCloseTitleBar
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@SuppressLint("ViewConstructor")
internal class MlpFlexibleTitleBar(context: Context) : WhiteGnbBackTitleSearchHomeCartType(context), MlpGnbTitleBar {
    /**
     * Lazy, so the container is created only if the flag is on at init or a later flag check
     * touches it.
     */
    private val overriddenBarContainer: ViewGroup by lazy { FrameLayout(context) }
    /**
     * Only these two styles have dedicated bars, each constructed with this bar passed in; the
     * else branch below does nothing extra for other styles.
     */
    private val overriddenBars: Map<GnbStyle, MlpGnbTitleBar> by lazy {
        mapOf(
            GnbStyle.GNB_TILE_CLOSE to MlpTitleCloseTitleBar(context, this),
            GnbStyle.GNB_SEARCH to MlpSrpTitleBar(context, this)
        )
    }

    /**
     * Last bar attached by setGnbStyle; it stays set when the container is later cleared.
     */
    private var overriddenBar: MlpGnbTitleBar? = null
    private var currentStyle: GnbStyle? = null
    /**
     * Cached so setGnbStyle can reapply it to a new style or bar.
     */
    private var translucentLevel: Float? = null
    private var landingScheme: String? = null

    init {
        if (MlpConfig.isOverriddenBarEnabled()) {
            // Added only when the flag is on, so every other use of the container is behind the
            // same check.
            addView(overriddenBarContainer, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    override val view: View
        get() = this

    private fun hideBaseLayout() {
        findViewById<View>(R.id.layout_base)?.setGone();
    }

    private fun showBaseLayout() {
        findViewById<View>(R.id.layout_base)?.setVisible();
    }

    fun setGnbStyle(style: GnbStyle) {
        if (MlpConfig.isOverriddenBarEnabled()) {
            // Undoes any dedicated bar from the previous style before the new one is applied.
            overriddenBarContainer.removeAllViews();
            showBaseLayout();
        }
        // Restores views an earlier style may have hidden, such as titles hidden by NO_TITLE or
        // the badge hidden by TITLE_ONLY.
        if (MlpConfig.isGnbStateSyncEnabled()) {
            textMainTitle?.setVisible();
            textSubTitle?.setVisible();
            textCartBadge?.setVisible();
        }
        currentStyle = style;

        when (style) {
            // Leaves only back and the titles, and hides the badge too.
            GnbStyle.GNB_TITLE_ONLY -> {
                buttonSearch?.visibility = View.GONE;
                buttonCart?.visibility = View.GONE;
                textCartBadge?.visibility = View.GONE;
                buttonHome?.visibility = View.GONE;
            }
            GnbStyle.GNB_SEARCH_HOME_CART_NO_TITLE -> {
                buttonSearch?.visibility = View.VISIBLE;
                buttonCart?.visibility = View.VISIBLE;
                buttonHome?.visibility = View.VISIBLE;
                textMainTitle.setGone();
                textSubTitle.setGone();
            }
            GnbStyle.GNB_SEARCH_HOME_CART -> {
                buttonSearch?.visibility = View.VISIBLE;
                buttonCart?.visibility = View.VISIBLE;
                buttonHome?.visibility = View.VISIBLE;
            }
            GnbStyle.GNB_HOME_CART -> {
                buttonSearch?.visibility = View.GONE;
                buttonCart?.visibility = View.VISIBLE;
                buttonHome?.visibility = View.VISIBLE;
            }
            else -> {
                // Other styles are rendered by a dedicated bar placed over the base layout
                if (MlpConfig.isOverriddenBarEnabled()) {
                    // Example: GNB_SEARCH hides the base layout, adds the search bar and hands it
                    // the page name and cached scheme. A style with no map entry keeps the base
                    // layout as reset above.
                    overriddenBars[style]?.let { bar ->
                        hideBaseLayout();
                        overriddenBarContainer.addView(bar.view);
                        bar.setPageName(parentScreen);
                        bar.setLandingScheme(landingScheme);
                        overriddenBar = bar;
                    };
                }
            }
        }
        // Reapplies the cached level so a newly shown bar matches the current translucency.
        if (MlpConfig.isGnbStateSyncEnabled()) {
            translucentLevel?.let {
                updateTranslucentLevel(it)
            };
        }
    }

    override fun onChangeColorForTranslucentLevel(color: Int) {
        buttonBack?.setColorFilter(color)
        buttonSearch?.setColorFilter(color)
        buttonHome?.setColorFilter(color)
        buttonCart?.setColorFilter(color)
        textMainTitle?.setTextColor(color)
        textSubTitle?.setTextColor(color)
    }

    override fun setCartBadge(itemCount: Long) {
        // In TITLE_ONLY the badge stays hidden whatever the count.
        if (currentStyle == GnbStyle.GNB_TITLE_ONLY) {
            textCartBadge?.visibility = View.GONE;
        } else {
            if (MlpConfig.isGnbStateSyncEnabled()) {
                overriddenBar?.updateCartBadge(itemCount);
            }
            super.setCartBadge(itemCount);
        }
    }

    override fun setLandingScheme(uri: String?) {
        super<MlpGnbTitleBar>.setLandingScheme(uri);
        // Cached so a bar attached later in setGnbStyle gets the same scheme.
        landingScheme = uri;
        overriddenBar?.setLandingScheme(uri);
    }

    override fun setPageName(pageName: String?) {
        super<MlpGnbTitleBar>.setPageName(pageName);
    }

    fun setTranslucent(translucent: Boolean) {
        if (translucent) {
            // Only the base layout background changes; the dedicated bar container is not touched
            // here.
            layoutBase.setBackgroundColor(Color.TRANSPARENT);
        } else {
            layoutBase.setBackgroundColor(Color.WHITE);
        }
    }

    override fun updateCartBadge(itemCount: Long) {
        super<MlpGnbTitleBar>.updateCartBadge(itemCount);
    }

    override fun updateTranslucentLevel(level: Float) {
        // Stored before forwarding so setGnbStyle can replay it.
        translucentLevel = level;
        super<MlpGnbTitleBar>.updateTranslucentLevel(level);
        overriddenBar?.updateTranslucentLevel(level);
    }

    override fun setTitleTexts(title: String?, subTitle: String?) {
        // With sync on, NO_TITLE ignores title updates so its hidden titles stay hidden.
        if (MlpConfig.isGnbStateSyncEnabled() && currentStyle == GnbStyle.GNB_SEARCH_HOME_CART_NO_TITLE) return;

        if (MlpConfig.isOverriddenBarEnabled()) {
            // A dedicated bar gets only the main title; with none attached, the base bar shows
            // both texts.
            overriddenBar?.setTitle(title) ?: super.setTitleTexts(title, subTitle);
        } else {
            super.setTitleTexts(title, subTitle);
        }
    }
}
