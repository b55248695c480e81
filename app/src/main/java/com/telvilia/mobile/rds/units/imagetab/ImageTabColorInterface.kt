/*
 * Marks a view holder that accepts tab colors; the adapter assigns them before each bind.
 */
package com.telvilia.mobile.rds.units.imagetab

interface ImageTabColorInterface {
    var imageTabColors: ImageTabColors?
}
