/*
 * Visual navigation view holder that uses only the base class's text binding.
 */
package com.telvilia.mobile.domain.search.filter.visualnav

import android.view.View

class TextOnlyVisualNavigationViewHolder(itemClickListener: ItemClickListener, itemView: View) :
        VisualNavigationVH(itemClickListener, itemView)
