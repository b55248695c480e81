/*
 * Declares an empty interface that BundleProductAttributePresenter implements as its presenter
 * type.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

interface BundleAttributePresenter
