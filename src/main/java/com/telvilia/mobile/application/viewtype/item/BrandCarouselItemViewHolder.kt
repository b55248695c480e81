package com.telvilia.mobile.application.viewtype.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 브랜드 캐러셀 아이템 뷰홀더
 */
internal class BrandCarouselItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
