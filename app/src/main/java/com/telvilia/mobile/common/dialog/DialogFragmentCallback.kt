/*
 * Reports each resumed DialogFragment's dialog window to the interceptor. Fragments that are not
 * DialogFragments are ignored, as are those whose dialog or window is null.
 */
package com.telvilia.mobile.common.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class DialogFragmentCallback : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment
    ) {
        runCatching {
            val dialogFragment = f as? DialogFragment ?: return
            val window = dialogFragment.dialog?.window ?: return
            val view = window.decorView ?: return
            DialogContentInterceptor.interceptDialog(
                view,
                fragmentName = f.javaClass.name,
                activityName = f.activity?.javaClass?.name,
                dialogClassName = dialogFragment.dialog?.javaClass?.name ?: "DialogFragment",
            )
        }
    }

    companion object
}
