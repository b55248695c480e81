/*
 * Builds a top bar from three view stubs (left, mid, right), each filled by an area presenter that
 * inflates its own layout into that stub. bindViews must run before setConfig, because setConfig
 * ends in updateAreas, and each area is skipped while its stub is null. setConfig stores the
 * config, registers the observer on it, takes the area presenters from it, then applies the
 * background and fills the areas. Later changes to the config arrive through the observer, which
 * re-applies the background or re-initialises an area presenter. Clicks and events from area
 * components pass through one shared listener to the listener held by the current config.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.BaseTopGNBBar
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.observer.ConfigObserver
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.Component
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.ComponentListener

class BaseTopGNBBarPresenter(
    private val context: Context,
    private val bar: BaseTopGNBBar?
) {
    // area stubs
    private var leftStub: ViewStub? = null
    private var midStub: ViewStub? = null
    private var rightStub: ViewStub? = null

    // presenters
    private var leftPresenter: AreaPresenter? = null
    private var midPresenter: AreaPresenter? = null
    private var rightPresenter: AreaPresenter? = null

    // views
    private var leftView: View? = null
    private var midView: View? = null
    private var rightView: View? = null

    /**
     * Null until setConfig runs; every read below falls back to a default while it is null.
     */
    private var config: Config? = null
    /**
     * The observer re-applies the background or calls initWithConfigure again on an existing area
     * presenter. It never re-inflates an area.
     */
    private val configObserver: ConfigObserver = object : ConfigObserver {
        override fun onBackgroundAlphaChanged(config: Config, alpha: Float) {
            bar?.setBackgroundAlpha(alpha)

            config.leftButtons?.let {
                for (component in it) {
                    component.onBackgroundAlphaChanged(config, alpha)
                }
            }

            config.rightButtons?.let {
                for (component in it) {
                    component.onBackgroundAlphaChanged(config, alpha)
                }
            }
        }

        override fun onBackgroundColorChanged(config: Config) {
            updateBackgroundColor()
        }

        override fun onBackgroundImageChanged(config: Config) {
            updateBackgroundImage()
        }

        override fun onBackgroundTransparentChanged(config: Config, isTransparent: Boolean) {
            config.leftButtons?.let {
                for (component in it) {
                    component.onBackgroundTransparentChanged(config, isTransparent)
                }
            }

            config.rightButtons?.let {
                for (component in it) {
                    component.onBackgroundTransparentChanged(config, isTransparent)
                }
            }
        }

        override fun onLeftAreaChanged(config: Config) {
            leftPresenter?.initWithConfigure(config)
        }

        override fun onMidAreaChanged(config: Config) {
            midPresenter?.initWithConfigure(config)
        }

        override fun onRightAreaChanged(config: Config) {
            rightPresenter?.initWithConfigure(config)
        }
    }

    /**
     * Each area presenter gets this on inflation. It reads config at event time, so a newer
     * config's listener receives later events without registering again; if config or its listener
     * is null, the event is dropped.
     */
    private val componentListener: ComponentListener = object : ComponentListener {
        override fun onComponentClick(source: Component<*>?) {
            config?.componentListener?.onComponentClick(source)
        }

        override fun onComponentEvent(source: Component<*>?, event: Int, param: Any?) {
            config?.componentListener?.onComponentEvent(source, event, param)
        }
    }

    private fun updateBackground() {
        updateBackgroundImage()
        updateBackgroundColor()
        bar?.setBackgroundAlpha(config?.backgroundAlpha ?: 1f)
    }

    private fun updateBackgroundColor() {
        // Only a positive value is passed as a resource id; 0, which is also the fallback when
        // config is null, takes the else branch.
        if ((config?.backgroundColor ?: 0) > 0) {
            bar?.setBackgroundColorResId(config?.backgroundColor ?: 0)
        } else {
            bar?.setBackgroundColor(config?.titleColorResId ?: 0)
        }
    }

    private fun updateBackgroundImage() {
        // A positive id takes priority over the drawable; when neither is set, the bar's current
        // image is left as it is.
        if ((config?.logoColorResId ?: 0) > 0) {
            bar?.setBackgroundImageResource(config?.logoColorResId ?: 0)
        } else {
            if (config?.backgroundImage != null) {
                bar?.setBackgroundImageDrawable(config?.backgroundImage)
            }
        }
    }

    private fun updateLeftArea() {
        // ViewStub removes itself from its parent on inflate, so a null parent means this area is
        // already inflated. Each stub is filled once, and later presenters are stored but their
        // layouts are never inflated.
        if (leftStub == null || leftStub?.parent == null) {
            return
        }
        // A presenter taken from the config or set through setLeftPresenter is kept; the default
        // is built only when none is set.
        if (leftPresenter == null) {
            leftPresenter = createLeftPresenter()
        }
        if (leftPresenter == null) {
            return
        }
        // The layout must be set before inflate. The presenter gets the listener and the view
        // before initWithConfigure, so the config is applied last.
        leftStub?.layoutResource = leftPresenter?.layoutId as Int
        leftView = leftStub?.inflate()
        leftPresenter?.setListener(componentListener)
        leftPresenter?.onViewCreated(leftView)
        leftPresenter?.initWithConfigure(config)
    }

    private fun updateMidArea() {
        if (midStub == null || midStub?.parent == null) {
            return
        }
        if (midPresenter == null) {
            midPresenter = createMidPresenter()
        }
        if (midPresenter == null) {
            return
        }
        // The same sequence as the left area: set the layout, inflate, hand over the listener and
        // view, then apply the config.
        midStub?.layoutResource = midPresenter?.layoutId as Int
        midView = midStub?.inflate()
        midPresenter?.setListener(componentListener)
        midPresenter?.onViewCreated(midView)
        midPresenter!!.initWithConfigure(config)
    }

    private fun updateRightArea() {
        if (rightStub == null || rightStub?.parent == null) {
            return
        }

        if (rightPresenter == null) {
            rightPresenter = createRightPresenter()
        }
        if (rightPresenter == null) {
            return
        }
        // The same sequence for the right area.
        rightStub?.layoutResource = rightPresenter?.layoutId as Int
        rightView = rightStub?.inflate()
        rightPresenter?.setListener(componentListener)
        rightPresenter?.onViewCreated(rightView)
        rightPresenter?.initWithConfigure(config)
    }

    /**
     * The background is applied first, then the areas from left to right.
     */
    private fun updateAreas() {
        updateBackground()
        updateLeftArea()
        updateMidArea()
        updateRightArea()
    }

    protected fun createLeftPresenter(): AreaPresenter = BaseLeftAreaPresenter()

    protected fun createMidPresenter(): AreaPresenter = BaseMidAreaPresenter()

    protected fun createRightPresenter(): AreaPresenter = BaseRightAreaPresenter()

    /**
     * This is the bar's own layout, which holds the three stubs that bindViews looks up.
     */
    fun getLayoutId(): Int = R.layout.rds_gnbbar_base

    /**
     * This only stores the presenter and returns this for chaining. It takes effect on the next
     * updateAreas only if the left stub is not yet inflated.
     */
    fun setLeftPresenter(presenter: AreaPresenter?): BaseTopGNBBarPresenter {
        leftPresenter = presenter
        return this
    }

    fun setMidPresenter(presenter: AreaPresenter?): BaseTopGNBBarPresenter {
        midPresenter = presenter
        return this
    }

    fun setRightPresenter(presenter: AreaPresenter?): BaseTopGNBBarPresenter {
        rightPresenter = presenter
        return this
    }

    /**
     * A null config is ignored once a config exists. On the first call, null is replaced by
     * Config.create(), so the bar still gets a config and an observer.
     */
    fun setConfig(config: Config?) {
        var tempConfig = config
        if (tempConfig == null) {
            if (this.config != null) {
                return
            }
            tempConfig = Config.create()
        }
        this.config = tempConfig
        this.config?.observer = configObserver
        // The config's presenters replace the current ones, including with null. The update
        // methods then create defaults for any null presenter.
        setLeftPresenter(tempConfig.leftAreaPresenter)
        setMidPresenter(tempConfig.midAreaPresenter)
        setRightPresenter(tempConfig.rightAreaPresenter)
        updateAreas()
    }

    /**
     * Looks up the left, mid and right area stubs and applies the bar padding.
     */
    fun bindViews(view: View) {
        leftStub = view.findViewById(R.id.title_bar_area_left)
        midStub = view.findViewById(R.id.title_bar_area_mid)
        rightStub = view.findViewById(R.id.title_bar_area_right)

        // The same padding is used on all four sides, and clipping is turned off so that children
        // can draw into the padding.
        val p = context.resources.getDimensionPixelSize(R.dimen.gnb_bar_padding)
        view.setPadding(p, p, p, p)

        if (view is ViewGroup) {
            view.setClipChildren(false)
            view.setClipToPadding(false)
        }
    }
}
