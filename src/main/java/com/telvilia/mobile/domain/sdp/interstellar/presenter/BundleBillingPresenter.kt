/*
 * Declares an empty interface that BundleProductBillingPresenter implements.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

interface BundleBillingPresenter
