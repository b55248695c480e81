/*
 * Lets a fragment register modules into its activity module owner's container, with its
 * registrations removed when the fragment is destroyed.
 */
package com.telvilia.mobile.common.module

import androidx.fragment.app.Fragment

fun Fragment.configureModules(moduleBlock: ActivityModuleExporter.() -> Unit) {
    getActivityModuleOwner().run {
        moduleBlock(ActivityModuleExporter(this@configureModules, moduleContainer))
    }
}
