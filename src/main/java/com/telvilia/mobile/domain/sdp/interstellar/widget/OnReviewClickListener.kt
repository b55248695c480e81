/*
 * Declares a listener type with no methods of its own.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

interface OnReviewClickListener
