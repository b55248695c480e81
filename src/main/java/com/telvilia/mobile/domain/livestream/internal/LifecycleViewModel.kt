/*
 * Lets a component that owns a lifecycle and a ViewModel store expose its main ViewModel. modelOf
 * returns viewModel when it is an instance of the requested class, and otherwise gets one from a
 * ViewModelProvider scoped to this owner.
 */
package com.telvilia.mobile.domain.livestream.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

interface LifecycleViewModel<VM: ViewModel>: LifecycleOwner, ViewModelStoreOwner {
    val viewModel: VM

    @Suppress("UNCHECKED_CAST")
    fun <T: ViewModel> modelOf(clazz: Class<T>): T? = if (clazz.isAssignableFrom(viewModel.javaClass))
        viewModel as T
    else
        ViewModelProvider(this)[clazz]

    fun <T: ViewModel> modelOf(clazz: KClass<T>): T? = modelOf(clazz.java)
}
