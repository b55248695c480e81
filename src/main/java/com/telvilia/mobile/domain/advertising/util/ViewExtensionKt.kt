package com.telvilia.mobile.domain.advertising.util

import android.view.View

// View에 대한 각종 Extensions
fun View.setVisibleOrGone(flag : Boolean?) {
    // A null flag counts as false.
    visibility = if (flag == true) View.VISIBLE else View.GONE
}
