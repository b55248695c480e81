/*
 * Placeholder screen with a loading state and a content group. The main button forwards clicks to
 * buttonListener. The back button closes the hosting activity. showContent and showLoading make
 * exactly one of the loading view and the content group visible.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.cart.databinding.CartLimitExplanationEmptyViewBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartLimitExplanationEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The inflated layout is attached to this view. Its first access happens inside init, so it is
     * inflated during construction.
     */
    private val binding by lazy { CartLimitExplanationEmptyViewBinding.inflate(LayoutInflater.from(context), this) }

    init {
        // buttonListener is read at click time, so it can be assigned after construction or
        // replaced later.
        ClickHookDispatcher.setOnClickListener(binding.button, object: View.OnClickListener{
            override fun onClick(v: View?) {
                buttonListener?.onClick(v)
            }
        })

        ClickHookDispatcher.setOnClickListener(binding.backButton, object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Does nothing when the context does not resolve to an activity or the activity is
                // not a ComponentActivity.
                ActivityUtil.findActivity(context)?.run {
                    (this as? ComponentActivity)?.finish()
                }
            }
        })
    }

    var buttonListener: View.OnClickListener? = null

    fun showContent() {
        binding.loading.setGone()
        binding.group.setVisible()
    }

    fun showLoading() {
        binding.loading.setVisible()
        binding.group.setGone()
    }
}
