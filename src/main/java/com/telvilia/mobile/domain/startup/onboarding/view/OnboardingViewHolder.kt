/*
 * Binds one onboarding page by loading its image into the layout's image view, using a requester
 * built from the view's context; no other field of the page is shown.
 */
package com.telvilia.mobile.domain.startup.onboarding.view

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.intro.databinding.ViewOnboardingBinding
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingPage
import com.telvilia.mobile.image.loader.ImageLoader

internal class OnboardingViewHolder(private val binding: ViewOnboardingBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(page: OnboardingPage) {
        ImageLoader
            .requesterFromContext(binding.root.context)
            .load(page.image)
            .into(binding.image)
    }
}
