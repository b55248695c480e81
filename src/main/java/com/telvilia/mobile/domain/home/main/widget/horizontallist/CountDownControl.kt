/*
 * Marker interface with no members, implemented by ProductCardTimer next to CountDownMediator.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

interface CountDownControl
