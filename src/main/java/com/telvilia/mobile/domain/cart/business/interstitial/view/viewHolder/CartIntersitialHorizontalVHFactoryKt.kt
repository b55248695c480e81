package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder
