/*
 * Defines a pluggable builder that creates and refreshes the view for one component type from a
 * DcoItem inside an inflater context. Only inflateDcoView must be implemented. By default update
 * does nothing and decorating returns false, so a provider overrides them only when it needs to
 * refresh an existing view or intercept a property's new value.
 */
package com.telvilia.mobile.ads.dco.ui

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property

interface DcoViewProvider {
    val type: String

    fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        parent: View?,
        dcoItem: DcoItem
    ): View?

    fun update(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem
    ) {
    }

    /**
     * 컴포넌트별 데이터 인터셉터
     * @return 여기서 처리가 끝나야하는경우 true 그렇지 않다면 false
     */
    fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        newValue: Any?
    ): Boolean {
        return false
    }
}
