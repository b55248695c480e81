/*
 * Extension helpers for cart screens: they let a fragment reach a live host activity or its
 * PageViewName, and they turn a launch Intent into CartIntentData.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import com.telvilia.mobile.foundation.util.view.ActivityUtil

fun Fragment.getActivityOrNull(): FragmentActivity? {
    val activity = this@getActivityOrNull.getActivity()
    // Returns null when ActivityUtil reports that the activity is not alive, so callers get either
    // a live activity or nothing.
    if (ActivityUtil.isActivityAlive(activity).not()) return null
    return activity
}

fun Fragment.getPageViewName(): PageViewName? {
    val activity = this@getPageViewName.getActivity()
    // Null when no activity is attached or when the activity does not implement PageViewName.
    return activity as? PageViewName
}

/**
 * A null Intent gives null strings and defaults of false, false and true for the three flags. The
 * last flag also defaults to true when its extra is absent.
 */
fun Intent?.toCartIntentData() : CartIntentData {
    return CartIntentData(
        this?.getStringExtra("web_url"),
        this?.getStringExtra("search_keyword"),
        this?.getStringExtra("source_type"),
        this?.getStringExtra("request_from_page"),
        this?.getBooleanExtra("has_pac_saving_amount", false)?: false,
        this?.getBooleanExtra("isShowBottomSheet", false) ?: false,
        this?.getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true) ?: true,
        this?.getStringExtra("first_group_id"),
    )
}
