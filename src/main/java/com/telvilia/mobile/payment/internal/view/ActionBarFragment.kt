package com.telvilia.mobile.payment.internal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.configuration.ICustomActionbarProvider
import com.telvilia.mobile.payment.databinding.LibActionbarFragmentBinding
import com.telvilia.mobile.payment.databinding.LibActionbarLayoutBinding
import com.telvilia.mobile.payment.internal.extention.invokeOnFragment
import com.telvilia.mobile.payment.internal.webview.interfaces.ITitleBarAction
import com.telvilia.mobile.payment.internal.widget.TopActionBar

/**
 * 액션바가 있는 프래그먼트
 */
internal abstract class ActionBarFragment<T : MvpView, P : MvpPresenter<T>> : MvpFragment<T, P>(), MvpView, ITitleBarAction {

    private var binding: LibActionbarFragmentBinding? = null
    private var bar: TopActionBar? = null
    /**
     * Defaults to false, so a fragment with no arguments Bundle gets no action bar. A Bundle that
     * lacks the actionbar_show key, however, means true.
     */
    private var showActionBar = false
    private var logoImageShown = false
    private var title: String? = null
    private var leftButtonShow = true
    private var rightButtonShow = true
    /**
     * -1 means the arguments gave no margin, which lets the configuration's margin be used
     * instead.
     */
    private var titleMarginStart = -1
    private var titleGoneMarginStart = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before inflation, because attachTitleBar and setUpActionBar read the fields it
        // fills.
        readArguments()

        return with(LibActionbarFragmentBinding.inflate(LayoutInflater.from(context), container, false)) {
            attachTitleBar(root)
            // createContent receives the outer container as its parent, but its view is added to
            // fragmentContainer.
            fragmentContainer.addView(createContent(inflater, container))
            binding = this
            root
        }
    }

    protected open fun readArguments() {
        arguments?.let {
            showActionBar = it.getBoolean("actionbar_show", true)
            leftButtonShow = it.getBoolean("actionbar_left_button_show", true)
            rightButtonShow = it.getBoolean("actionbar_right_button_show", true)
            titleMarginStart = it.getInt("actionbar_title_margin_start", -1)
            titleGoneMarginStart = it.getInt("actionbar_title_gone_margin_start", -1)
            // defaultTitle() is called only when a Bundle exists but has no actionbar_title.
            title = it.getString("actionbar_title") ?: defaultTitle()
        }
    }

    private fun setUpActionBar(parent: ViewGroup, config: ICustomActionbarProvider, logoImageShown: Boolean) {
        // attachToRoot is true, so the bar is added to the title-bar slot at this point.
        val bar = LibActionbarLayoutBinding.inflate(LayoutInflater.from(context), parent, true).root
        // Null configuration values become -1 and, like other negative values, leave the bar's own
        // setting untouched.
        val actionBarHeight = config.actionbarHeight ?: -1
        val leftMargin = config.actionbarMarginStart ?: -1
        val rightMargin = config.actionbarMarginEnd ?: -1
        var titleMarginStart = this.titleMarginStart
        // The argument margin wins when it is 0 or more. For example, argument -1 with config 12
        // gives 12, while argument 0 with config 12 gives 0.
        if (titleMarginStart < 0) {
            titleMarginStart = config.actionbarTitleMarginStart ?: -1
        }
        var titleGoneMarginStart = this.titleGoneMarginStart
        if (titleGoneMarginStart < 0) {
            titleGoneMarginStart = config.actionbarTitleGoneMarginStart ?: -1
        }
        config.titleStyle?.let {
            bar.setTitleStyle(it)
        }
        config.leftButtionImageRes?.let {
            bar.setLeftButtonIcon(it)
        }
        config.rightButtonImageRes?.let {
            bar.setRightButtonIcon(it)
        }
        // The height must be positive to apply, while the margins below also accept 0.
        if (actionBarHeight > 0)
            bar.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight)
        if (titleMarginStart >= 0) {
            bar.setTitleMarginStart(titleMarginStart)
        }
        if (titleGoneMarginStart >= 0) {
            bar.setTitleGoneMarginStart(titleGoneMarginStart)
        }
        if (leftMargin >= 0) {
            bar.setLeftButtonMarginStart(leftMargin)
        }
        if (rightMargin >= 0) {
            bar.setRightButtonMarginEnd(rightMargin)
        }
        bar.setTitle(title)
        // The left button acts like system back for the activity. The right button finishes the
        // whole activity, not just this fragment.
        bar.setLeftButtonAction { goBack() }
        bar.setRightButtonAction { finishActivity() }
        bar.setRightButtonVisible(rightButtonShow)
        bar.setLeftButtonVisible(leftButtonShow)
        config.logoImageRes?.let {
            bar.setLogoImage(it)
        }
        // logoImageShown never changes in this class, so the logo starts hidden until
        // showLogoImage(true) is called.
        bar.setLogoVisible(logoImageShown)
        this.bar = bar
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun attachTitleBar(parent: View?) {
        val titleBar = parent?.findViewById<ViewGroup>(R.id.layout_title_bar)
        // A layout without layout_title_bar gets no bar, and bar stays null.
        if (titleBar == null) return
        val config = CoupangPayment.getInstance().actionbarProvider
        // A null actionbarProvider also skips the bar, whatever the arguments say.
        if (showActionBar && config != null) {
            setUpActionBar(titleBar, config, logoImageShown)
        }
    }

    private fun showLogoImageAction(bar: TopActionBar, show: Boolean) {
        bar.setLogoVisible(show)
    }

    private fun showTitleBarCloseBtnAction(bar: TopActionBar, show: Boolean) {
        bar.setRightButtonVisible(show)
    }

    override fun showTitleBarCloseBtn(show: Boolean, runNow: Boolean) {
        // Every ITitleBarAction method follows this pattern: it is ignored when no bar exists, and
        // otherwise the action and runNow are passed to invokeOnFragment.
        bar?.let {
            invokeOnFragment({ showTitleBarCloseBtnAction(it, show) }, runNow)
        }
    }

    private fun showTitleBarBackBtnAction(bar: TopActionBar, show: Boolean) {
        bar.setLeftButtonVisible(show)
    }

    override fun showTitleBarBackBtn(show: Boolean, runNow: Boolean) {
        bar?.let {
            invokeOnFragment({ showTitleBarBackBtnAction(it, show) }, runNow)
        }
    }

    private fun showDividerAction(bar: TopActionBar, show: Boolean) {
        bar.setDividerVisible(show)
    }

    override fun showDivider(show: Boolean, runNow: Boolean) {
        bar?.let {
            invokeOnFragment({ showDividerAction(it, show) }, runNow)
        }
    }

    private fun showTitleBarAction(bar: TopActionBar, show: Boolean) {
        // Uses GONE rather than INVISIBLE, so the bar gives up its space in the layout.
        bar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showTitleBar(show: Boolean, runNow: Boolean) {
        bar?.let {
            invokeOnFragment({ showTitleBarAction(it, show) }, runNow)
        }
    }

    override fun showLogoImage(show: Boolean, runNow: Boolean) {
        bar?.let {
            invokeOnFragment({ showLogoImageAction(it, show) }, runNow)
        }
    }

    private fun showGnbDimAction(bar: TopActionBar, show: Boolean) {
        // showGnbDim maps onto the bar's extra view.
        bar.setExtraViewVisible(show)
    }

    override fun showGnbDim(show: Boolean, runNow: Boolean) {
        bar?.let {
            invokeOnFragment({ showGnbDimAction(it, show) }, runNow)
        }
    }

    private fun setTitleAction(bar: TopActionBar, title: String?) {
        bar.setTitle(title)
    }

    override fun setTitleName(title: String?, runNow: Boolean) {
        bar?.let {
            invokeOnFragment({ setTitleAction(it, title) }, runNow)
        }
    }

    /**
     * Fallback title for readArguments. It is not called when the fragment has no arguments.
     */
    abstract fun defaultTitle(): String

    /**
     * Called once per onCreateView, after the bar is set up. The returned view must not already
     * have a parent, because it is attached with addView.
     */
    abstract fun createContent(inflater: LayoutInflater, parent: ViewGroup?): View
}
