/*
 * A ConstraintLayout media widget that owns a view binding and reports attach and detach to
 * subclasses, flagging the first time each happens. Subclasses supply binding and bind. Because
 * the class is also a function from binding to Unit, invoking it runs bind. The window callbacks
 * are final, so every subclass goes through onAttachStateChanged.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.media

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.telvilia.mobile.livestream.media.framework.IMediaWidget

abstract class ConstraintBindingMediaWidget<BINDING : ViewBinding>(
    context: Context,
    attributeSet: AttributeSet?,
    defaultStyle: Int
) : ConstraintLayout(context, attributeSet, defaultStyle), IMediaWidget, Function1<BINDING, Unit> {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    abstract val binding: BINDING

    override final fun invoke(binding: BINDING) = bind(binding)

    private var firstAttach: Boolean = true

    /**
     * Kept apart from firstAttach, so the first detach still reports first = true even though an
     * attach came before it.
     */
    private var firstDetach: Boolean = true

    override final fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachStateChanged(true, firstAttach)
        firstAttach = false
    }

    override final fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAttachStateChanged(false, firstDetach)
        firstDetach = false
    }

    /**
     * A no-op by default, so subclasses override it only if they need attach events.
     */
    open fun onAttachStateChanged(attached: Boolean, first: Boolean) = Unit

    abstract fun bind(binding: BINDING)
}
