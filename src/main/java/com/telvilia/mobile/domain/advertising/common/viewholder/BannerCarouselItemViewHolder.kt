/*
 * A plain holder that wraps one carousel item view without extra state.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BannerCarouselItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
