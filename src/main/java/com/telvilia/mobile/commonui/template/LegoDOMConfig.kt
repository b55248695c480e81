/*
 * Holds what LegoDOM needs to build a tree: the type manager that supplies factories, a lazy
 * holder generator, factory configs for each type, and the protocol choice. The init block runs
 * after the fields declared above it, so the initializer can set protocol or unifiedProtocol, or
 * register factory configs, without being overwritten.
 */
package com.telvilia.mobile.commonui.template

import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.LazyViewHolderGenerator
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.LazyViewHolderGeneratorImpl

data class LegoDOMConfig constructor(
        val viewHolderTypeManager: ViewHolderTypeManager,
        val lazyViewHolderGenerator: LazyViewHolderGenerator = LazyViewHolderGeneratorImpl(),
        val initializer: LegoDOMConfig.() -> Unit = { /* no-op */ }
) {

    // Holds one config per ViewType, and putting a config again for the same type replaces it.
    private val factoryConfigs = HashMap<ViewType, ViewHolderFactoryConfig>()

    fun getFactoryConfig(viewType: ViewType): ViewHolderFactoryConfig? {
        return factoryConfigs[viewType]
    }

    fun putFactoryConfig(viewType: ViewType, config: ViewHolderFactoryConfig) {
        factoryConfigs[viewType] = config
    }

    var protocol: Protocol? = null

    var unifiedProtocol: Boolean = false

    init {
        initializer.invoke(this)
    }

    companion object {
        /**
         * Only the constructor values are passed, so the copy reruns initializer but does not
         * carry factory configs, protocol or unifiedProtocol set after construction.
         */
        fun copyConfig(fromValue: LegoDOMConfig) = LegoDOMConfig(
            fromValue.viewHolderTypeManager, fromValue.lazyViewHolderGenerator, fromValue.initializer
        )
    }
}
