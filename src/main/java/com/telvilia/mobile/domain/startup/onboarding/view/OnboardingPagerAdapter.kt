/*
 * Feeds a RecyclerView pager with onboarding pages. setPages replaces the held list and refreshes
 * every item. Each holder is inflated from the onboarding layout and bound to the page at its
 * position.
 */
package com.telvilia.mobile.domain.startup.onboarding.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.intro.databinding.ViewOnboardingBinding
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingPage

internal class OnboardingPagerAdapter : RecyclerView.Adapter<OnboardingViewHolder>() {
    private val _pages = mutableListOf<OnboardingPage>()

    /**
     * Returns null instead of throwing for any index outside the list, such as -1 or size.
     */
    fun getPage(index: Int): OnboardingPage? = if (index in _pages.indices) _pages[index] else null

    fun setPages(pages: List<OnboardingPage>) {
        // The pages are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until setPages runs again.
        _pages.clear()
        _pages.addAll(pages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = _pages.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OnboardingViewHolder =
        OnboardingViewHolder(
            binding = ViewOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    override fun onBindViewHolder(
        holder: OnboardingViewHolder,
        position: Int,
    ) {
        holder.bind(_pages[position])
    }
}
