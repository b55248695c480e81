/*
 * Default area presenter that stores the view passed to onViewCreated and that view's Context for
 * subclasses. It reports layout id 0 and ignores any Config. Subclasses call super.onViewCreated
 * first so view and context are set before they configure.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.presenter

import android.content.Context
import android.view.View
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.ComponentListener

open class BaseAreaPresenter : AreaPresenter {
    protected var view: View? = null
        private set

    protected var context: Context? = null
        private set

    override var listener: ComponentListener? = null

    override val layoutId: Int
        get() = 0

    override fun onViewCreated(view: View?) {
        this.view = view
        this.context = view?.getContext()
    }

    override fun initWithConfigure(config: Config?) {
    }

    companion object {
        /**
         * A null list counts as 0, so callers can compare button counts without null checks.
         */
        fun sizeOf(list: List<*>?): Int {
            return if (list == null) 0 else list.size
        }
    }
}
