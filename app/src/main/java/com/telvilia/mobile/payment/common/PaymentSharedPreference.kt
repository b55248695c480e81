/*
 * Binds a SharedPref store to one fixed preference file name, opened with the given context.
 */
package com.telvilia.mobile.payment.common

import android.content.Context
import com.telvilia.mobile.foundation.cache.SharedPref

class PaymentSharedPreference(context: Context) : SharedPref(
    context,
    "coupang_payment_shared_pref"
)
