/*
 * Plain RecyclerView holder that wraps a BannerCarouselItemView for BannerCarouselAdapter and
 * keeps no state.
 */
package com.telvilia.mobile.application.viewtype.item

import android.support.v7.widget.RecyclerView
import android.view.View

internal class BannerCarouselItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
