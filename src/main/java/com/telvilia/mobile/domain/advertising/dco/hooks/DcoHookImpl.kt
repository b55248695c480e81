/*
 * Combines several DcoHook instances into one and calls them in the order they were added.
 * Notification calls reach every hook. Pre-creation results are ORed, and created views are passed
 * from hook to hook. View construction goes to the first hook that offers an instance.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.contract.DcoHook
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property

class DcoHookImpl : DcoHook {

    private val hooks: ArrayList<DcoHook> = arrayListOf()

    /**
     * Returns this so registrations can be chained.
     */
    fun addHook(hook: DcoHook): DcoHookImpl {
        hooks.add(hook)
        return this
    }

    override fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        value: Any?
    ) {
        hooks.forEach {
            it.decorating(dcoInflaterContext, view, dcoItem, property, referencePath, value)
        }
    }

    // Every hook is asked; the result is true if any of them returned true
    override fun preCreateDcoView(dcoItem: DcoItem): Boolean {
        var result = false
        hooks.forEach {
            if (it.preCreateDcoView(dcoItem) || result) {
                result = true
            }
        }
        return result
    }

    override fun onDcoViewCreated(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        dcoItem: DcoItem,
        parent: View?,
        view: View?
    ): View? {
        // Each hook receives the view returned by the previous one. Example: if the first hook
        // wraps view A in B, the second sees B. If any hook returns null, the chain stops and null
        // is returned.
        var result = view
        hooks.forEach {
            result = result?.let { p ->
                it.onDcoViewCreated(dcoInflaterContext, dcoItem, parent, p)
            }
            result ?: return null
        }
        return result
    }

    override fun onCreatingView(
        context: Context,
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        dcoItem: DcoItem,
        viewClass: Class<*>
    ): Any? {
        // The first non-null instance wins, and later hooks are not asked. Null means no hook
        // supplied a view.
        hooks.forEach {
            val creating = it.onCreatingView(context, dcoInflaterContext, dcoItem, viewClass)
            if (creating != null) {
                return creating
            }
        }
        return null
    }

    override fun update(dcoInflaterContext: DcoLayoutInflater.InflaterContext, view: View?, dcoItem: DcoItem) {
        hooks.forEach {
            it.update(dcoInflaterContext, view, dcoItem)
        }
    }
}
