/*
 * Middle-area presenter that shows either a text title or a logo image and positions them by
 * gravity. onViewCreated looks up the logo and title children, and initWithConfigure then fills
 * them from Config. A literal title wins over a title resource, and a logo resource wins over a
 * logo drawable. When both a title and a logo are configured, the logo is handled last, so
 * showLogo hides the title. Gravity reaches the children only through FrameLayout params, and a
 * single relayout of the area follows a change.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.presenter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.Config

class BaseMidAreaPresenter : BaseAreaPresenter() {
    private var logoView: ImageView? = null
    private var titleView: TextView? = null


    private fun applyGravity(gravity: Int) {
        var applied = false
        // The setViewGravity call sits left of ||, so both children are always tried even after
        // one has succeeded. One relayout is then requested if either changed.
        applied = setViewGravity(logoView, gravity) || applied
        applied = setViewGravity(titleView, gravity) || applied
        if (applied) {
            view?.requestLayout()
        }
    }

    private fun setViewGravity(view: View?, gravity: Int): Boolean {
        if (view == null) {
            return false
        }

        val layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
        // Only FrameLayout.LayoutParams carry a gravity; under any other parent the child is left
        // alone and false is returned.
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = gravity
            return true
        }

        return false
    }

    private fun setLogoDrawable(drawable: Drawable?) {
        if (logoView != null) {
            logoView!!.setImageDrawable(drawable)
        }
    }

    private fun setLogoResource(resId: Int) {
        if (logoView != null) {
            logoView!!.setImageResource(resId)
        }
    }

    private fun setTitleResource(resId: Int) {
        if (titleView != null) {
            titleView!!.setText(resId)
        }
    }

    private fun setTitleText(title: CharSequence?) {
        if (titleView != null) {
            titleView!!.setText(title)
        }
    }

    private fun showLogo() {
        if (titleView != null) {
            titleView!!.setVisibility(View.GONE)
        }

        if (logoView != null) {
            logoView!!.setVisibility(View.VISIBLE)
        }
    }

    private fun showTitle() {
        if (titleView != null) {
            titleView!!.setVisibility(View.VISIBLE)
        }

        if (logoView != null) {
            logoView!!.setVisibility(View.GONE)
        }
    }

    fun alignCenter() {
        applyGravity(Gravity.CENTER)
    }

    fun alignLeftCenterVertical() {
        applyGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
    }

    override val layoutId: Int
        get() = R.layout.rds_gnbbar_mid_base

    override fun initWithConfigure(config: Config?) {
        if (config == null) return

        // With neither a title nor a logo configured, the visibility of both views is left as the
        // layout defines it.
        if (!TextUtils.isEmpty(config.title)) {
            setTitleText(config.title)
            showTitle()
        } else if (config.titleResId > 0) {
            setTitleResource(config.titleResId)
            showTitle()
        }

        if (config.logoResId > 0) {
            setLogoResource(config.logoResId)
            showLogo()
        } else if (config.logoDrawable != null) {
            setLogoDrawable(config.logoDrawable)
            showLogo()
        }

        // Any gravity value other than CENTER gives left alignment with vertical centring.
        if (config.titleLogoGravity == Config.TitleLogoGravity.CENTER) {
            alignCenter()
        } else {
            alignLeftCenterVertical()
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // view must be non-null here; a null view throws before either child is looked up.
        logoView = view!!.findViewById(R.id.gnbbar_mid_logo)
        titleView = view.findViewById(R.id.gnbbar_mid_title)
    }
}
