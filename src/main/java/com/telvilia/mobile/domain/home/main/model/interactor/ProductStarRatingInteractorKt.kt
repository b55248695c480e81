/*
 * Holds the channel type constant sent with star-rating submissions.
 */
package com.telvilia.mobile.domain.home.main.model.interactor

const val channelTypeGW = "GW"
