/*
 * Base for a bar component bound to one inflated view. bind casts the view to the subclass type,
 * keeps it weakly, stores the Config, calls bindView and then routes clicks to the listener. The
 * background observer callbacks are empty here, so subclasses override only the ones they need.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action.component

import android.view.View
import androidx.annotation.LayoutRes
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.observer.BackgroundObserver
import java.lang.ref.WeakReference

abstract class Component<T : View?>(
    private val componentId: Int
) : BackgroundObserver {

    var config: Config? = null
        private set

    private var componentParams: Map<String, Any>? = null

    open val layoutRes: Int
        @LayoutRes
        get() = UNDEFINE

    /**
     * Null before bind, after a failed cast, or once the view is garbage collected, so every
     * caller must null-check it.
     */
    val view: T?
        get() {
            return viewRef?.get()
        }

    protected var viewRef: WeakReference<T>? = null

    open fun setParams(params: Map<String, Any>?) {
        this.componentParams = params
    }

    abstract fun castView(view: View): T?

    abstract fun bindView(view: T)

    fun bind(view: View, config: Config, componentListener: ComponentListener?) {
        val v = castView(view)
        // A view of the wrong type leaves the component unbound and without a click listener.
        if (v != null) {
            this.viewRef = WeakReference(castView(view))
            // Config is stored before bindView so subclasses can read it while binding.
            this.config = config
            bindView(v)
            ClickHookDispatcher.setOnClickListener(v, View.OnClickListener {
                componentListener?.onComponentClick(this@Component)
            })
        }
    }

    override fun onBackgroundAlphaChanged(config: Config, alpha: Float) {
    }

    override fun onBackgroundColorChanged(config: Config) {
    }

    override fun onBackgroundImageChanged(config: Config) {
    }

    override fun onBackgroundTransparentChanged(config: Config, isTransparent: Boolean) {
    }

    companion object {
        const val UNDEFINE = 0
        const val PARAM_TEXT = "text"
        const val PARAM_TEXT_ID = "textId"
    }
}
