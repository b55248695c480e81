/*
 * Repeats the view lookup for a view holder, starting from itemView's context, and adds a builder
 * that returns a Lazy for an activity-scoped module.
 */
package com.telvilia.mobile.common.module

import android.app.Activity
import android.content.ContextWrapper
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

fun <T : Any> RecyclerView.ViewHolder.activityModuleLazy(
    clazz: KClass<T>,
    qualifier: String?,
    containerProducer: () -> ActivityModuleContainer,
    factoryProducer: (() -> ActivityModuleProvider.Factory)?,
): Lazy<T> {
    // containerProducer runs now, not on first access of the Lazy, so a scope such as
    // ViewHolderActivityScope needs its viewHolder set before this call.
    return ActivityModuleLazy(clazz, containerProducer(), qualifier, factoryProducer)
}

fun RecyclerView.ViewHolder.findActivity(): Activity? {
    var context = itemView.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun RecyclerView.ViewHolder.getActivityContainer(): ActivityModuleContainer {
    return getActivityModuleOwner().moduleContainer
}

fun RecyclerView.ViewHolder.getActivityModuleOwner(): HasActivityModuleContainer {
    return findActivity().run {
            // findActivity returns null when no Activity wraps itemView's context, and null fails
            // this check, giving the same RuntimeException.
            if (this !is HasActivityModuleContainer) {
                throw RuntimeException("Activity does not implement ActivityModuleStoreOwner!! ${this}")
            } else {
                this
            }
        }
}
