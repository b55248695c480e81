/*
 * A function object that inflates the autoplay scroller binding into the given group. If the
 * owning view is itself a function, it also passes the binding to the owner before returning it,
 * so the owner can react to inflation.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.databinding.ViewHorizontalScrollerAutoplayBinding

class DcoSectionBindingFactory(private val owner: ViewGroup) : (ViewGroup) -> ViewHorizontalScrollerAutoplayBinding {

    override fun invoke(viewGroup: ViewGroup): ViewHorizontalScrollerAutoplayBinding {
        val binding = ViewHorizontalScrollerAutoplayBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // an owner that is itself a binding callback receives the inflated binding
        if (owner is Function1<*, *>) {
            // The owner's parameter type cannot be checked at runtime, so this cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            (owner as Function1<ViewHorizontalScrollerAutoplayBinding, Any?>).invoke(binding)
        }
        return binding
    }
}
