/*
 * Stores a fragment on a view under one fixed view-tag key, and exposes that key so view-side
 * lookups can find the owning fragment.
 */
@file:JvmName("FragmentScopeModuleUtil")

package com.telvilia.mobile.common.module.di

import android.view.View
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.R

private val fragmentTagKey = R.id.fragment_container_view_tag

fun Fragment.setFragmentTag(view: View) {
    // Tagging a fragment's root view lets View.findModuleContainer climb from any child view up to
    // this fragment.
    view.setTag(fragmentTagKey,  this)
}

fun getFragmentTagKey(): Int = fragmentTagKey
