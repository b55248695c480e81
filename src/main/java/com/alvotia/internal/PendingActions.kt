package com.alvotia.internal

internal abstract class PendingActions {

    companion object {
        val queue = ThreadDispatcher(DefaultInstance2.INSTANCE, true)
        val lockHolder = NetworkTimeSource()
        val store = CachedItemList()
        val sentEntries = ArrayList<TimedEntry2>()
        val pendingCallbacks = ArrayList<Function0<Unit>>()

        fun upsertEntry(newTimedEntry: TimedEntry2) {
            val updatedEntries = store.loadList().toMutableList()

            // Skip if an entry with the same key and interval is already stored
            val duplicate = updatedEntries.any { it.key == newTimedEntry.key && it.timestamp == newTimedEntry.timestamp }
            if (duplicate) return

            val existing = updatedEntries.find { it.key == newTimedEntry.key }
            if (existing != null) {
                updatedEntries.removeAll(EntryNameMatcher(newTimedEntry))
                updatedEntries.add(
                    TimedEntry2(
                        newTimedEntry.key, newTimedEntry.timestamp, existing.expiry
                    )
                )
            } else {
                updatedEntries.add(newTimedEntry)
            }

            val eventBus = SdkGlobals.persistentStringCache
            eventBus.putJson(CachedItemList.cacheKey, updatedEntries.toList(), StoreWriteCallback(store))
        }

        internal fun addEntry(entry: TimedEntry2) {
            queue.post { upsertEntry(entry) }
        }

        internal fun flushPending() {
            queue.post { process(null) }
        }

        fun process(callback: Function0<Unit>?) {
            if (callback != null) {
                pendingCallbacks += callback
            }
            val currentTime = System.currentTimeMillis()
            val allEntries = store.loadList()

            // Entries never sent, or whose interval has elapsed since the last send
            val expiredEntries = allEntries.filter {
                val sentAt = it.expiry
                sentAt == null || currentTime <= sentAt || (currentTime - sentAt) > it.timestamp
            }

            if (expiredEntries.isNotEmpty()) {
                val collection = EntryCollection(ArrayList(expiredEntries), LogDispatcher)
                collection.let { dataToReport ->
                    (SdkRegistry.getContainer() as SdkComponents).eventBus.post(dataToReport)
                }
            }

            val updated = store.loadList()
            expiredEntries.forEach {
                updated.find { e -> e.key == it.key }?.expiry = currentTime
            }

            val eventBus = SdkGlobals.persistentStringCache
            eventBus.putJson(CachedItemList.cacheKey, updated.toList(), StoreWriteCallback(store))

            sentEntries.addAll(expiredEntries)
            if (sentEntries.isEmpty()) {
                pendingCallbacks.forEach {
                    try {
                        it.invoke()
                    } catch (e: Exception) { }
                }
                pendingCallbacks.clear()
            }
        }
    }
}
