package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

/**
 * Base for operators over an upstream flow; collect either runs it directly on the fast paths or
 * falls back to the channel machinery of ChannelFlow.
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField
    protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Subclasses collect upstream into the given collector; this runs both on the fast paths and
     * inside the producer scope.
     */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // Wrapping the scope turns each emission into a send on the channel that downstream reads.
        val collector = SendingCollector(scope)
        flowCollect(collector)
    }

    // Collects upstream in newContext while emitting to the collector in the original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>,
                                                       newContext: CoroutineContext) {

        // Upstream runs in newContext, while the wrapped collector emits back in the caller's
        // context.
        withContextUndispatched(newContext,
                                collector.withUndispatchedContextCollector(currentCoroutineContext())) {

            flowCollect(it)
        }
    }


    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast-path: When channel-based implementation is not needed (optional channel capacity)
        if (capacity == -3) {
            val oldContext = currentCoroutineContext()
            val newContext = oldContext.newCoroutineContext(context) // compute resulting collect context
            if (newContext == oldContext) {       // Fast-path #1: no context change -- collect w/o channel
                return flowCollect(collector)
            }
            // Fast-path #2: the dispatcher is the same, so switch the context without dispatching
            if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // All other cases are collected through a channel
        super.collect(collector)
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
