/*
 * Base RecyclerView adapter that reports each holder's attach and detach to one registered
 * listener, using logging info its subclasses build. On detach, when the subclass returns no info,
 * a holder implementing ViewableLoggingFallback can supply its own logging entity instead.
 */
package com.telvilia.mobile.common.logger.util.view

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfo
import com.telvilia.mobile.common.logger.dto.manager.ViewableLoggingFallback
import com.telvilia.mobile.common.logger.util.view.manager.OnViewableAdapterListener

abstract class ViewableCallbackAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * Only one listener is held; setListener replaces any earlier one, and until it is set, events
     * are dropped.
     */
    private var listener: OnViewableAdapterListener? = null

    fun setListener(listener: OnViewableAdapterListener) {
        this.listener = listener
    }

    override fun onViewAttachedToWindow(holder: T) {
        createLoggingInfo(holder)?.let { listener?.onViewAttachedToWindow(it) }
    }

    override fun onViewDetachedFromWindow(holder: T) {
        createLoggingInfo(holder)?.let { info ->
            listener?.let {
                it.onViewDetachedFromWindow(info)
                // Returning here keeps the fallback below from reporting the same detach twice.
                return
            }
        }

        // Without a listener or logging info, fall back to the holder's own logging entity
        if (holder is ViewableLoggingFallback) {
            val loggingEntity = holder.loggingEntity
            // Only entities with a rule are reported; a missing unique id becomes an empty string.
            if (loggingEntity != null && loggingEntity.loggingVO?.rule != null) {
                val info = LoggingInfo<Any?>(loggingEntity.loggingUniqueId ?: "", loggingEntity.loggingVO, holder.itemView)
                listener?.onViewDetachedFromWindow(info)
            }
        }
    }

    /**
     * Returning null skips attach reporting and sends detach to the holder fallback.
     */
    abstract fun createLoggingInfo(holder: T?): LoggingInfo<*>?
}
