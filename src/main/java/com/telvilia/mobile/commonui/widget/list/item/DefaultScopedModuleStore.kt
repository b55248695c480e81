/*
 * Implements ScopedModuleStore with no members of its own, holding only a kept nested ClassKey
 * with an empty companion.
 */
package com.telvilia.mobile.commonui.widget.list.item

import androidx.annotation.Keep

import com.telvilia.mobile.common.module.di.ScopedModuleStore

class DefaultScopedModuleStore: ScopedModuleStore {

    @Keep
    internal class ClassKey {

        companion object
    }
}
