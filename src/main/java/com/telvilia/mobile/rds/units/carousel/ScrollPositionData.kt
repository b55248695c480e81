/*
 * Mutable scroll position holder, read on restore and updated while scrolling.
 */
package com.telvilia.mobile.rds.units.carousel

interface ScrollPositionData {
    var scrollPosition: Int
}
