/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.fragment.app.Fragment

class CustomerFeedbackFragmentFragmentProducer(@JvmField val member: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = member
}
