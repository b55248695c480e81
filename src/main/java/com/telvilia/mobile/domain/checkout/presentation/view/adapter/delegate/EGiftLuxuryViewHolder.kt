/*
 * Plain RecyclerView holder that wraps an EgiftLuxuryView and exposes it as `view`.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.EgiftLuxuryView

class EGiftLuxuryViewHolder(val view: EgiftLuxuryView) : RecyclerView.ViewHolder(view)
