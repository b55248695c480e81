/*
 * Keeps the last horizontal offset and the last structured scroll position for two shortcut lists,
 * a sticky one and a common one. Callers push values through the setters and poll the
 * WhenNeedToSync getters. Each getter returns a value at most once per change and then lowers its
 * flag, so reading one has a side effect. The Int and V2 tracks are independent: setting one never
 * raises the other's flag. clear returns all four tracks to their unset state.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util

import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryShortcutScrollPosition

// Each setter marks a changed value as pending; the matching getter hands it out once and clears the flag.
class CategoryShortcutScrollPositionSyncerImpl : CategoryShortcutScrollPositionSyncer {
    /**
     * -1 marks an unset offset. The getter's >= 0 check means neither it nor any other negative
     * value is ever handed out.
     */
    private var stickyScrollPositionX = -1
    private var commonListScrollPositionX = -1
    private var stickyScrollPositionXPending = false
    private var commonListScrollPositionXPending = false
    /**
     * null marks an unset position, so the V2 getter returns null until a position is set.
     */
    private var stickyScrollPositionV2: CategoryShortcutScrollPosition? = null
    private var commonListScrollPositionV2: CategoryShortcutScrollPosition? = null
    private var stickyScrollPositionV2Pending = false
    private var commonListScrollPositionV2Pending = false

    /**
     * Also lowers every pending flag, so a value set before clear is never delivered afterwards.
     */
    override fun clear() {
        stickyScrollPositionX = -1
        commonListScrollPositionX = -1
        stickyScrollPositionXPending = false
        commonListScrollPositionXPending = false
        stickyScrollPositionV2 = null
        commonListScrollPositionV2 = null
        stickyScrollPositionV2Pending = false
        commonListScrollPositionV2Pending = false
    }

    /**
     * Setting an equal value does not raise the flag again. For example: set 120, read 120, set
     * 120, and the next read is null.
     */
    override fun setStickyScrollPositionX(position: Int) {
        if (stickyScrollPositionX != position) {
            stickyScrollPositionXPending = true
            stickyScrollPositionX = position
        }
    }

    /**
     * Change is judged by the equals of CategoryShortcutScrollPosition, so only a value that is
     * not equal to the stored one counts as new.
     */
    override fun setStickyScrollPositionV2(position: CategoryShortcutScrollPosition) {
        if (stickyScrollPositionV2 != position) {
            stickyScrollPositionV2Pending = true
            stickyScrollPositionV2 = position
        }
    }

    override val stickyScrollPositionXWhenNeedToSync: Int?
        get() {
            // A negative offset set after a valid one raises the flag but reads as null. The flag
            // stays up until a non-negative offset is set and read.
            return if (stickyScrollPositionX >= 0 && stickyScrollPositionXPending) {
                stickyScrollPositionXPending = false
                stickyScrollPositionX
            } else {
                null
            }
        }

    override val stickyScrollPositionV2WhenNeedToSync: CategoryShortcutScrollPosition?
        get() {
            return if (stickyScrollPositionV2 != null && stickyScrollPositionV2Pending) {
                stickyScrollPositionV2Pending = false
                stickyScrollPositionV2
            } else {
                null
            }
        }

    /**
     * Follows the same rules as setStickyScrollPositionX, but for the common list's own value and
     * flag.
     */
    override fun setCommonListScrollPositionX(position: Int) {
        if (commonListScrollPositionX != position) {
            commonListScrollPositionXPending = true
            commonListScrollPositionX = position
        }
    }

    override fun setCommonListScrollPositionV2(position: CategoryShortcutScrollPosition) {
        if (commonListScrollPositionV2 != position) {
            commonListScrollPositionV2Pending = true
            commonListScrollPositionV2 = position
        }
    }

    /**
     * Follows the same once-per-change rule as the sticky getter. A value set on the sticky list
     * never appears here.
     */
    override val commonListScrollPositionXWhenNeedToSync: Int?
        get() {
            return if (commonListScrollPositionX >= 0 && commonListScrollPositionXPending) {
                commonListScrollPositionXPending = false
                commonListScrollPositionX
            } else {
                null
            }
        }

    override val commonListScrollPositionV2WhenNeedToSync: CategoryShortcutScrollPosition?
        get() {
            return if (commonListScrollPositionV2 != null && commonListScrollPositionV2Pending) {
                commonListScrollPositionV2Pending = false
                commonListScrollPositionV2
            } else {
                null
            }
        }
}
