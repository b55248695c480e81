/*
 * Supplies a fragment's activity container on demand; set fragment before invoke runs, since
 * invoke reads that lateinit field.
 */
package com.telvilia.mobile.common.module

import androidx.fragment.app.Fragment

class FragmentActivityScope : () -> ActivityModuleContainer {
    lateinit var fragment: Fragment

    override fun invoke(): ActivityModuleContainer {
        return fragment.activityContainer()
    }
}
