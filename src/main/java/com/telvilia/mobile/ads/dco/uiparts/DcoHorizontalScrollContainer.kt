/*
 * Marker type with no members, which DcoHorizontalScrollView implements.
 */
package com.telvilia.mobile.ads.dco.uiparts

interface DcoHorizontalScrollContainer
