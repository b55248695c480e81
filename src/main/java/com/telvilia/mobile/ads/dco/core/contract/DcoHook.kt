package com.telvilia.mobile.ads.dco.core.contract

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property

/**
 * DCO Hook
 *
 * 특정 비즈니스 로직을 적용하기 위한 hook interface.
 */
interface DcoHook {

    /**
     * Every method has a default, so an implementation overrides only what it needs. With nothing
     * overridden, preCreateDcoView returns false, no view is created here, the created view passes
     * through unchanged, and update and decorating do nothing.
     */
    fun preCreateDcoView(dcoItem: DcoItem): Boolean = false

    /**
     * DCO View를 생성한다. 기본 구현은 null을 반환한다.
     */
    fun <T> onCreatingView(
        context: Context,
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        dcoItem: DcoItem,
        viewClass: Class<T>
    ): T? = null

    /**
     * DCO View가 생성된 후 추가 처리를 위한 hook.
     */
    fun onDcoViewCreated(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        dcoItem: DcoItem,
        parent: View?,
        dcoView: View?
    ): View? = dcoView

    /**
     * DCO View update 시 추가 처리를 위한 hook.
     */
    fun update(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem
    ) {
    }

    /**
     * DCO Item에 대한 decorating을 처리한다.
     */
    fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        newValue: Any?
    ) {
    }
}
