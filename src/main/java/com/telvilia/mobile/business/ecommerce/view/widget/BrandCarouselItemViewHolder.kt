/*
 * Wraps an item view in a file-private RecyclerView holder that adds no fields.
 */
package com.telvilia.mobile.business.ecommerce.view.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

private class BrandCarouselItemViewHolder(
        view: View,
) : RecyclerView.ViewHolder(view)
