/*
 * Picks the active cache boxes from the office's environment and service flag, and inserts an item
 * into the first active box that accepts it.
 */
package com.telvilia.mobile.ads.cachebox

internal class CbMixBox(private val office: CbCacheBoxOffice) : CbCacheBoxGroup {
    private val memoryBox by lazy {
        CbMemoryBox(office)
    }
    private val mmapBox by lazy {
        CbMmapBox(office)
    }
    private val databaseBox by lazy {
        CbDatabaseBox(office)
    }

    private val localSimple by lazy {
        arrayOf(memoryBox)
    }

    private val localBoxes by lazy {
        arrayOf(memoryBox, mmapBox, databaseBox)
    }

    private val serviceBoxes by lazy {
        arrayOf(mmapBox, databaseBox)
    }

    val boxCount: Int
        get() = activeBoxes.size

    /**
     * Local with the service disabled uses memory, mmap and database; Local otherwise uses memory
     * only; any other environment uses mmap and database.
     */
    private val activeBoxes: Array<out CbCacheBox>
        get() = when {
            (office.environment == CbWorkEnvironment.Local) -> {
                if (office.isServiceDisabled) localBoxes
                else localSimple
            }
            else -> serviceBoxes
        }

    override fun insert(cacheItem: CbCacheItem): Boolean {
        activeBoxes.forEach {
            // With the service disabled the memory box is passed over, so a Local item goes to
            // mmap first, then to database.
            if (it == memoryBox && office.isServiceDisabled) {
                return@forEach
            }

            if (it.insert(cacheItem)) {
                return true
            }
        }
        return false
    }

    override fun iterator(): Iterator<CbCacheBox> {
        return activeBoxes.iterator()
    }
}
