/*
 * Commits a fragment transaction without throwing after state is saved; the Boolean reports
 * whether a normal commit ran.
 */
@file:JvmName("FragmentExt")

package com.telvilia.mobile.foundation.platform

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.commitSafely(fm: FragmentManager): Boolean {
    return if (fm.isStateSaved) {
        commitAllowingStateLoss()
        false
    } else {
        commit()
        true
    }
}
