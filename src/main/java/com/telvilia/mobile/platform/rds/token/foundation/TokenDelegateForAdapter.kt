/*
 * Lets a themeable RecyclerView.Adapter refresh all its items, and passes its current theme to
 * each bound item view through the bypass path, always forcing a rebind.
 */
package com.telvilia.mobile.platform.rds.token.foundation

import androidx.recyclerview.widget.RecyclerView

/**
 * Token Delegate
 *
 * [RecyclerView.Adapter]에서는 [notifyAdapterChanged]를 통해 테마 이벤트를 적용받을 수 있음
 */
class TokenDelegateForAdapter<T>(attachObject: T): TokenDelegate<T>(attachObject) where T : RecyclerView.Adapter<*>, T : Themeable {
  fun notifyAdapterChanged() {
    (attachObject as RecyclerView.Adapter<*>?)?.notifyDataSetChanged()
  }

  fun bindItemTheme(holder: RecyclerView.ViewHolder, position: Int) {
    holder.itemView.applyBypassTheme(getTheme(), true)
  }
}
