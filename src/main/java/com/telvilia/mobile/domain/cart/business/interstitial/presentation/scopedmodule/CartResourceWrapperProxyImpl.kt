/*
 * Exposes the given ResourceWrapper through the CartResourceWrapperProxy property.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper

class CartResourceWrapperProxyImpl(override val resourceWrapper: ResourceWrapper) : CartResourceWrapperProxy
