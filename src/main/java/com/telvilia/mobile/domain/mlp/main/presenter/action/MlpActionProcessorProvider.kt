/*
 * Maps action type names to action processors and merges their state streams into one LiveData for
 * the view. The add-to-cart and checkout processors are registered in init, keyed by the enum
 * name, and getProcessor looks one up by the ActionVO's type string. The merged group is built
 * lazily on the first getState call, so it covers only the processors registered by then.
 */
package com.telvilia.mobile.domain.mlp.main.presenter.action

import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.domain.mlp.common.LiveDataGroup
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFragmentServiceProvider
import com.telvilia.mobile.domain.mlp.parser.MlpActionType

class MlpActionProcessorProvider(provider: MlpFragmentServiceProvider) : ViewStateProvider {
    private val processors = LinkedHashMap<String, MlpCommonActionProcessor>()

    private val stateGroup: LiveDataGroup<out Any?> by lazy {
        createStateGroup()
    }

    init {
        registerProcessor(MlpActionType.MLP_ADD_TO_CART, MlpAddToCartProcessor(provider))
        registerProcessor(MlpActionType.MLP_CHECKOUT, MlpCheckoutProcessor(provider))
    }

    override fun getState(): LiveData<out Any?> {
        return stateGroup
    }

    private fun createStateGroup(): LiveDataGroup<out Any?> {
        val group = LiveDataGroup<Any?>()
        processors.values.forEach {
            group.addSource(it.state)
        }
        return group
    }

    private fun registerProcessor(type: MlpActionType, processor: MlpCommonActionProcessor) {
        processors[type.name] = processor
    }

    fun getProcessor(action: ActionVO): MlpCommonActionProcessor? {
        // A null type, or a name that was never registered, returns null.
        return action.type?.let { processors[it] }
    }
}
