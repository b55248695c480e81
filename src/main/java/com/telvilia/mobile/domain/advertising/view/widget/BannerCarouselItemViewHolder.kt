/*
 * Plain holder for one banner item view, adding no state of its own.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerCarouselItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
