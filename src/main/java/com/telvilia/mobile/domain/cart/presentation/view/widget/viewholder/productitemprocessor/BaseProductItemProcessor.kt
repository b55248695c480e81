/*
 * Runs product-row update steps as a chain with nested children. processItems handles this node
 * and then passes the same payload down the next chain. A node acts only when the payload is null
 * or empty, or when some descendant's hasMatchingChild override claims it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor

abstract class BaseProductItemProcessor<Binding>(
    cartProductVHData: CartProductVHData<Binding>
) {

    val productVHData: CartProductVHData<Binding> = cartProductVHData

    private var next: BaseProductItemProcessor<*>? = null

    private var children: MutableList<BaseProductItemProcessor<*>> = arrayListOf()

    abstract fun onPrepare()

    abstract fun onProcessed()

    private fun process(payload: List<Int>?) {
        // When a node acts, its children run first, each through its own next chain, then
        // onPrepare, then onProcessed.
        if (payload.isNullOrEmpty() || hasMatchingChild(payload)) {
            children.forEach {
                it.processItems(payload)
            }
            onPrepare()
            onProcessed()
        }
    }

    fun processItems(payload: List<Int>?) {
        process(payload)
        next?.apply {
            processItems(payload)
        }
    }

    /**
     * Returns its argument, so calls chain as a.setNext(b).setNext(c).
     */
    fun setNext(processor: BaseProductItemProcessor<*>): BaseProductItemProcessor<*> {
        this.next = processor
        return processor
    }

    /**
     * Searches depth-first and stops at the first true. A leaf without an override returns false.
     */
    open fun hasMatchingChild(payload: List<Int>?): Boolean {
        children.forEach { processor ->
            if (processor.hasMatchingChild(payload)) return true // DFS
        }
        return false
    }
}
