/*
 * Placeholder view for the cart limit explanation. It hands action button clicks to a listener set
 * by the caller, finishes the host activity from the back button, and switches between a loading
 * indicator and the content group.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.databinding.CartLimitExplanationEmptyViewBinding
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

class CartLimitExplanationEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * binding is first read in init, so the lazy inflation actually runs during construction.
     */
    private val binding by lazy { CartLimitExplanationEmptyViewBinding.inflate(LayoutInflater.from(context), this) }

    var buttonListener: OnClickListener? = null

    init {
        // buttonListener is read when the click happens, so it can be set after construction;
        // while it is null, clicks do nothing.
        binding.actionButton.setOnClickListener {
            buttonListener?.onClick(it)
        }
        binding.backButton.setOnClickListener {
            (context as? ComponentActivity)?.finish()
        }
    }

    fun showLoading() {
        binding.loading.show()
        binding.group.hide()
    }

    fun showContent() {
        binding.loading.hide()
        binding.group.show()
    }
}
