package androidx.recyclerview.widget

/**
 * Create a packaged internal method to reuse the `calculateItemBorders`
 * from the implementation of [GridLayoutManager].
 */
internal fun calculateItemBordersForMaximumPolicy(cachedBorders: IntArray?, spanCount: Int, totalSpace: Int): IntArray {
  // Lives in this package so the package-visible GridLayoutManager helper is reachable.
  return GridLayoutManager.calculateItemBorders(cachedBorders, spanCount, totalSpace);
}
