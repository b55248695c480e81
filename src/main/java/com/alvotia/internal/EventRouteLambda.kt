package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal class EventRouteLambda(
  private val owner: SyncManager
) : Lambda<Unit>(1), Function1<EntryCollection, Unit> {

  override fun invoke(entryGroup: EntryCollection) {
    if (owner.state !is IdleState) {
      if (entryGroup.hasEntryNamed(SyncManager.listKeyA)) {
        owner.eventBus.submit(
          KeyedValueWrapper(Descriptor.INSTANCE)
        )
        owner.pendingLists[SyncManager.listKeyA]?.add(entryGroup.owner)
      }
      if (entryGroup.hasEntryNamed(SyncManager.listKeyB)) {
        owner.eventBus.submit(
          KeyedValueWrapper(DefaultDescriptor.INSTANCE)
        )
        owner.pendingLists[SyncManager.listKeyB]?.add(entryGroup.owner)
      }
    } else {
      if (entryGroup.hasEntryNamed(SyncManager.listKeyA)) {
        post(SyncManager.listKeyA)
      }
      if (entryGroup.hasEntryNamed(SyncManager.listKeyB)) {
        post(SyncManager.listKeyB)
      }
    }
  }
}
