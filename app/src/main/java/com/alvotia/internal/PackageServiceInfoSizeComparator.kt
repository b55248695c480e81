/*
 * Orders two PackageServiceInfo values by their size field in ascending order, usable as a
 * comparator function.
 */
package com.alvotia.internal

object PackageServiceInfoSizeComparator : Function2<PackageServiceInfo, PackageServiceInfo, Int> {
    override fun invoke(x: PackageServiceInfo, x1: PackageServiceInfo): Int {
        // The result is negative when x is smaller, zero when the sizes are equal, and positive
        // when x is larger.
        return x.size.compareTo(x1.size)
    }
}
