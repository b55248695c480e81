/*
 * A ContextWrapper that takes everything from base except getResources(), which comes from
 * resourcesSource.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class ResourcesOverrideContextWrapper(
        private val resourcesSource: Context,
        base: Context,
        ): ContextWrapper(base) {
    override fun getResources(): Resources {
        return resourcesSource.resources
    }
}
