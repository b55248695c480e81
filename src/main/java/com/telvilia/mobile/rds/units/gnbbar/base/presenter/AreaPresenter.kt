/*
 * Contract for one bar area: a layout id to inflate, a hand-off of the inflated view, then a
 * Config and listener to apply.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.presenter

import android.view.View
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.ComponentListener

interface AreaPresenter {
    val layoutId: Int

    var listener: ComponentListener?

    fun onViewCreated(view: View?)

    fun initWithConfigure(config: Config?)
}
