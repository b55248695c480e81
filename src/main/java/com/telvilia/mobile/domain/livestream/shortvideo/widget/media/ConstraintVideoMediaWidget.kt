/*
 * Adds a lazily found lifecycle owner and the short-video activity view model to the binding
 * widget, and turns attach changes into onLifecycleStateChanged calls. On each attach or detach,
 * the binding root is enabled or disabled to match. The subclass hook runs only when a lifecycle
 * owner was found. Clicks do nothing unless a subclass overrides onClick.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity

abstract class ConstraintVideoMediaWidget<VB : ViewBinding>(
    context: Context,
    attributeSet: AttributeSet?,
    defaultStyle: Int
) : ConstraintBindingMediaWidget<VB>(context, attributeSet, defaultStyle),
    View.OnClickListener {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    /**
     * Resolved once on first access; a null result is cached too, so a widget without an owner
     * never gets lifecycle callbacks.
     */
    val lifecycleOwner: LifecycleOwner? by lazy { resolveLifecycleOwner(this) }

    /**
     * Resolved once from the hosting activity on first access and reused afterwards.
     */
    val activityModel: ShortVideoActivityViewModel by lazy { resolveActivityModel(context) }

    override fun onAttachStateChanged(attached: Boolean, first: Boolean) {
        val owner = lifecycleOwner
        binding.root.isEnabled = attached
        owner?.let { onLifecycleStateChanged(it, attached, first) }
    }

    override fun onClick(v: View) = Unit

    abstract fun onLifecycleStateChanged(lifecycleOwner: LifecycleOwner, attached: Boolean, first: Boolean)

    companion object {
        // Uses the ShortVideoActivity's own model when hosted there, while any other
        // FragmentActivity gets an instance scoped to it through ViewModelProvider. With no
        // activity found, a fresh instance is created whose state nothing else shares.
        private fun resolveActivityModel(context: Context): ShortVideoActivityViewModel {
            return when(val activity = context.findFragmentActivity()) {
                is ShortVideoActivity -> activity.shortVideoViewModel
                else -> activity?.let {
                    ViewModelProvider(it)[ShortVideoActivityViewModel::class.java]
                } ?: ShortVideoActivityViewModel()
            }
        }

        private fun resolveLifecycleOwner(widget: View): LifecycleOwner? = widget.findLifecycleOwner()

    }

}
