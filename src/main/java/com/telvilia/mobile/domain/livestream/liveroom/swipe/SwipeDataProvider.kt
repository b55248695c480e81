package com.telvilia.mobile.domain.livestream.liveroom.swipe

import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext

/**
 * Data provider interface for the items used by swipe controllers.
 *
 * @param D The data type among the swipe items.
 */
interface SwipeDataProvider<D> {
    /**
     * The list of items held by this provider.
     */
    val data: List<D>

    /**
     * Gets the current index in the data list.
     *
     * @return Current index in the data list
     */
    val currentIndex: Int

    /**
     * @return the size of the dataset
     */
    val size: Int
        get() = data.size

    fun hasMoreData(): Boolean

    val isFetching: Boolean

    val isEmpty: Boolean

    val isLoaded: Boolean

    /**
     * Adds a listener for data change and fetch status events.
     *
     * @param listener The listener to add for receiving swipe data updates
     */
    fun addListener(listener: SwipeDataListener?)

    /**
     * @return The item identified by position in the current dataset.
     * @param position The position of the item to be returned
     */
    fun getItem(position: Int): D?

    /**
     * Maps an index outside the data range to another index; used by [peekItem].
     *
     * @param index The index to map
     * @param size The size of the data collection
     */
    fun wrapIndex(index: Int, size: Int): Int

    /**
     * Gets the current item in the data list.
     *
     * @return The current item, or null if no valid item exists
     */
    fun getCurrentItem(): D? {
        val position = currentIndex
        // Whether an out-of-range currentIndex gives null is up to getItem.
        return getItem(position)
    }

    /**
     * Returns the item after the current one.
     *
     * @return The next item, or null if no next item exists
     */
    fun moveToNext(): D? {
        // Only reads the item after the current one; currentIndex is not changed.
        val position = currentIndex
        return getItem(position + 1)
    }

    /**
     * Returns the item before the current one.
     *
     * @return The previous item, or null if no previous item exists
     */
    fun moveToPrevious(): D? {
        // Only reads the item before the current one; currentIndex is not changed.
        val position = currentIndex
        return getItem(position - 1)
    }

    /**
     * Gets the data item at the specified index.
     * An out-of-range index is mapped with [wrapIndex].
     *
     * @param index The index of the data item to retrieve
     * @return The data item at the specified index, or null if not available
     */
    fun peekItem(index: Int): D? {
        val size = size
        var position = index
        // An index in range is used directly. Otherwise the wrapIndex result is used if it falls
        // in range, or null is returned. With an empty list the result is always null, whatever
        // wrapIndex gives.
        if (index in 0..<size || wrapIndex(index, size).also { position = it } in 0..<size) {
            // Reads the list directly, bypassing getItem.
            return data[position]
        }
        return null
    }

    /**
     * Adds a MediaSource to the data list.
     *
     * @param source The MediaSource to add
     */
    fun addSource(source: MediaSourceContext)

    fun getFirstIndex(): Int

    fun getLastIndex(): Int

    val isReleased: Boolean

    /**
     * Releases resources held by this data provider.
     */
    fun release()
}
