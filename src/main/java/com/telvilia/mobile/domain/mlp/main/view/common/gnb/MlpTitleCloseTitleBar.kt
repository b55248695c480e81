/*
 * Provides a minimal title bar with a title text and a close icon that finishes the hosting
 * activity. Its views are inflated lazily on the first call to setTitle,
 * onChangeColorForTranslucentLevel or getView.
 */
package com.telvilia.mobile.domain.mlp.main.view.common.gnb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.GnbTitleCloseBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class MlpTitleCloseTitleBar(context: Context, parent: ViewGroup) : MlpGnbTitleBar {
    /**
     * Nothing is inflated until first access; the root is not attached to parent, so the caller
     * adds getView() itself.
     */
    private val binding: Lazy<GnbTitleCloseBinding> = lazy { createBinding(context, parent) }

    private fun createBinding(context: Context, parent: ViewGroup): GnbTitleCloseBinding {
        val binding = GnbTitleCloseBinding.inflate(LayoutInflater.from(context), parent, false)
        ClickHookDispatcher.setOnClickListener(binding.closeImage) {
            // If no activity is found from the context, the click does nothing.
            ActivityUtil.findActivity(context)?.finish()
        }
        // Initial tint, later replaced by onChangeColorForTranslucentLevel.
        binding.closeImage.setColorFilter(ContextCompat.getColor(context, R.color.rds_bluegray_800))
        return binding
    }

    override fun setTitle(title: String?) {
        binding.value.titleText.text = title
    }

    override fun onChangeColorForTranslucentLevel(colorForLevel: Int) {
        // Title and close icon always share the same colour for a given translucency level.
        binding.value.titleText.setTextColor(colorForLevel)
        binding.value.closeImage.setColorFilter(colorForLevel)
    }

    override fun getView(): View = binding.value.root
}
