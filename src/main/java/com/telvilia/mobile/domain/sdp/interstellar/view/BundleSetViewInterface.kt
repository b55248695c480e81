package com.telvilia.mobile.domain.sdp.interstellar.view

/**
 * Bundle Set Views
 */
interface BundleSetViewInterface
