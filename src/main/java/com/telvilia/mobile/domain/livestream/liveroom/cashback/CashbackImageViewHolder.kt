/*
 * Plain holder for the ImageView that CashbackImageAdapter builds for each row.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CashbackImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
