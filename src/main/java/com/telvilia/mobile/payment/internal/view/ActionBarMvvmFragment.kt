/*
 * Base fragment that wraps a subclass's content view in a shared container and can place a
 * configurable action bar above it. onCreateView first calls readArguments to load the bar
 * settings from the fragment arguments. It then inflates the container and builds the bar only
 * when the arguments allow it and CoupangPayment holds an actionbar provider. Last, it adds the
 * subclass content view. The ITitleBarAction methods send later changes to that bar through
 * invokeOnFragment and do nothing when no bar was built.
 */
package com.telvilia.mobile.payment.internal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.configuration.ICustomActionbarProvider
import com.telvilia.mobile.payment.databinding.LibActionbarFragmentBinding
import com.telvilia.mobile.payment.databinding.LibActionbarLayoutBinding
import com.telvilia.mobile.payment.internal.extention.invokeOnFragment
import com.telvilia.mobile.payment.internal.webview.interfaces.ITitleBarAction
import com.telvilia.mobile.payment.internal.widget.TopActionBar

abstract class ActionBarMvvmFragment : Fragment(), ITitleBarAction {
    private var binding: LibActionbarFragmentBinding? = null
    protected var actionBar: TopActionBar? = null
        private set

    /**
     * Stays false when the fragment has no arguments, so no bar is built. When arguments exist but
     * lack the key, it becomes true.
     */
    private var showActionBar: Boolean = false
    private var dividerShown: Boolean = false
    private var title: String? = null
    private var leftButtonShown: Boolean = true
    private var rightButtonShown: Boolean = true
    /**
     * -1 means unset. A value of 0 or more read from the arguments overrides the provider's margin
     * in setupActionBar.
     */
    private var titleMarginStart: Int = -1
    private var titleGoneMarginStart: Int = -1

    private fun setupActionBar(parent: ViewGroup, provider: ICustomActionbarProvider, logoImageShown: Boolean) {
        // Inflating with attachToParent true adds the bar to the container. The root of that
        // binding is the TopActionBar configured below.
        val actionBar = LibActionbarLayoutBinding.inflate(LayoutInflater.from(context), parent, true).root.apply {
            // A null provider value becomes -1, and the checks below skip the matching setter for
            // it.
            val height: Int = provider.actionbarHeight ?: -1
            val start: Int = provider.actionbarMarginStart ?: -1
            val end: Int = provider.actionbarMarginEnd ?: -1
            // Margins passed in the arguments take precedence over the provider's
            val titleStart: Int = this@ActionBarMvvmFragment.titleMarginStart.takeIf { it >= 0 } ?: provider.actionbarTitleMarginStart ?: -1
            // For example, titleGoneMarginStart 8 uses 8. If it is -1 and the provider gives null,
            // the result is -1 and no gone margin is set.
            val titleGoneStart: Int = this@ActionBarMvvmFragment.titleGoneMarginStart.takeIf { it >= 0 } ?: provider.actionbarTitleGoneMarginStart ?: -1
            val titleStyle: Int? = provider.getTitleStyle()
            val leftButtonIcon: Int? = provider.getLeftButtionImageRes()
            val rightButtonIcon: Int? = provider.getRightButtonImageRes()
            val logoImageRes: Int? = provider.getLogoImageRes()

            // A height of 0 or less keeps the layout params the bar got from inflation.
            if (height > 0) {
                layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        height
                )
            }
            titleStyle?.let { setTitleStyle(it) }

            setTitle(this@ActionBarMvvmFragment.title)
            if (titleStart >= 0) {
                setTitleMarginStart(titleStart)
            }
            if (titleGoneStart >= 0) {
                setTitleGoneMarginStart(titleGoneStart)
            }

            leftButtonIcon?.let { setLeftButtonIcon(it) }
            rightButtonIcon?.let { setRightButtonIcon(it) }

            if (start >= 0) {
                setLeftButtonMarginStart(start)
            }
            if (end >= 0) {
                setRightButtonMarginEnd(end)
            }

            // Back and close act on the host activity. Each does nothing while the fragment is
            // detached.
            setLeftButtonAction { this@ActionBarMvvmFragment.navigateBack() }
            setRightButtonAction { this@ActionBarMvvmFragment.closeActivity() }
            // The flags come from the arguments, or from earlier showTitleBarBackBtn and
            // showTitleBarCloseBtn calls.
            setRightButtonVisible(rightButtonShown)
            setLeftButtonVisible(leftButtonShown)

            logoImageRes?.let { setLogoImage(it) }
            setLogoVisible(logoImageShown)
        }

        // The field is set only after setup is done. Until then every ITitleBarAction method is a
        // no-op.
        this@ActionBarMvvmFragment.actionBar = actionBar
    }

    private fun navigateBack() = activity?.onBackPressed()

    private fun closeActivity() = activity?.finish()

    /**
     * Overrides that skip super leave every field at its default, which also leaves the bar
     * hidden.
     */
    protected open fun readArguments() {
        arguments?.apply {
            showActionBar = getBoolean("actionbar_show", true)
            leftButtonShown = getBoolean("actionbar_left_button_show", true)
            rightButtonShown = getBoolean("actionbar_right_button_show", true)
            titleMarginStart = getInt("actionbar_title_margin_start", -1)
            titleGoneMarginStart = getInt("actionbar_title_gone_margin_start", -1)
            // getDefaultTitle is used only when the key is missing. With null arguments, title
            // stays null.
            title = getString("actionbar_title") ?: getDefaultTitle()
        }
    }

    private fun attachActionBar(root: View?) {
        // A layout without this container id gets no action bar, even when showActionBar is true.
        val containerLayout: ViewGroup? = root?.findViewById(R.id.layout_title_bar) as? ViewGroup
        containerLayout ?: return

        val actionBarProvider = CoupangPayment.getInstance().actionbarProvider
        if (showActionBar && actionBarProvider != null) {
            setupActionBar(containerLayout, actionBarProvider, dividerShown)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must run before attachActionBar, which reads showActionBar, the margins and the
        // title set here.
        readArguments()
        return with(LibActionbarFragmentBinding.inflate(LayoutInflater.from(context), container, false)) {
            attachActionBar(root)
            val childView: View = createContentView(inflater, container)
            fragmentContainer.addView(childView)
            binding = this
            root
        }
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun getDefaultTitle(): String

    /**
     * This and the methods below change the bar only if it exists. The withAnimation flag is
     * passed on to invokeOnFragment along with the change.
     */
    override fun setTitleName(name: String?, withAnimation: Boolean) {
        actionBar?.let { actionBar ->
            invokeOnFragment({
                actionBar.setTitle(name)
            }, withAnimation)
        }
    }

    override fun showDivider(isShow: Boolean, withAnimation: Boolean) {
        actionBar?.let { actionBar ->
            invokeOnFragment({
                actionBar.setDividerVisible(isShow)
            }, withAnimation)
        }
    }

    override fun showGnbDim(isShow: Boolean, withAnimation: Boolean) {
        actionBar?.let { actionBar ->
            invokeOnFragment({
                actionBar.setExtraViewVisible(isShow)
            }, withAnimation)
        }
    }

    override fun showLogoImage(isShow: Boolean, withAnimation: Boolean) {
        actionBar?.let { actionBar ->
            invokeOnFragment({
                actionBar.setLogoVisible(isShow)
            }, withAnimation)
        }
    }

    override fun showTitleBar(isShow: Boolean, withAnimation: Boolean) {
        actionBar?.let { actionBar ->
            invokeOnFragment({
                // GONE also frees the bar's space in the layout.
                actionBar.visibility = if (isShow) View.VISIBLE else View.GONE
            }, withAnimation)
        }
    }

    override fun showTitleBarBackBtn(isShow: Boolean, withAnimation: Boolean) {
        // The flag is stored even when no bar exists yet, so a bar built later by setupActionBar
        // uses it.
        leftButtonShown = isShow
        actionBar?.let { actionBar ->
            invokeOnFragment({
                actionBar.setLeftButtonVisible(isShow)
            }, withAnimation)
        }
    }

    override fun showTitleBarCloseBtn(isShow: Boolean, withAnimation: Boolean) {
        rightButtonShown = isShow
        actionBar?.let { actionBar ->
            invokeOnFragment({
                actionBar.setRightButtonVisible(isShow)
            }, withAnimation)
        }
    }

}
