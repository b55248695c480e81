/*
 * Shows one button and passes its clicks to a listener that can be replaced. The layout is
 * inflated the first time the binding is used. Clicks reach the listener only after
 * installClickHook has registered a handler on the button through ClickHookDispatcher.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.databinding.ViewInteractionAnnouncementButtonBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class InteractionAnnouncementButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewInteractionAnnouncementButtonBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        val inflated = ViewInteractionAnnouncementButtonBinding.inflate(inflater, viewGroup)
        // Hands the inflated binding to the host view when it accepts one
        (this as? (ViewBinding) -> Unit)?.invoke(inflated)
        inflated
    }

    /**
     * The handler reads this field at click time, so it can be set or swapped before or after
     * installClickHook; while it is null, clicks do nothing.
     */
    var callback: View.OnClickListener? = null
        set(value) {
            field = value
        }

    /**
     * Using binding here inflates the layout if nothing else has done so yet.
     */
    fun installClickHook() {
        ClickHookDispatcher.setOnClickListener(binding.tvButton) { callback?.onClick(it) }
    }
}
