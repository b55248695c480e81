/*
 * Callback interface through which components report clicks and custom events.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action.component

interface ComponentListener {
    fun onComponentClick(component: Component<*>?)
    fun onComponentEvent(component: Component<*>?, event: Int, param: Any?)
}
