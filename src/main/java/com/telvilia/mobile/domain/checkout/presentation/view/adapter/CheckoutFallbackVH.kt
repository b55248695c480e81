/*
 * A bare ViewHolder that wraps the given view and adds no binding of its own.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CheckoutFallbackVH(itemView: View) : RecyclerView.ViewHolder(itemView)
