/*
 * Callback contract for selecting, unselecting and reselecting a tab, and for binding each
 * ImageTabItem at its position.
 */
package com.telvilia.mobile.rds.units

import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

interface ImageTabListener {
    fun onTabSelected(item: ImageTabItem, position: Int)

    fun onTabUnselected(item: ImageTabItem, position: Int)

    fun onTabReselected(item: ImageTabItem, position: Int)

    fun onBindTab(item: ImageTabItem, position: Int)
}
