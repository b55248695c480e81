/*
 * Keeps mask rectangles in the order they were added; each addition appends to undoStack, empties
 * redoStack and reports both sizes to the listener, while getMasks hands out a snapshot copy.
 */
package com.dalvebex.imagemask

import android.graphics.RectF

class PosiImageMaskManager(private var listener: PosiImageMaskManagerListener?) {
    private val undoStack = mutableListOf<RectF>()
    private val redoStack = mutableListOf<RectF>()

    private fun notifyUndoRedoAvailability() {
        listener?.onUpdateUndoRedoAvailability(undoStack.size, redoStack.size)
    }

    fun addMask(mask: RectF) {
        undoStack.add(mask)
        redoStack.removeAll { true }
        notifyUndoRedoAvailability()
    }

    fun getMasks(): List<RectF> {
        return undoStack.toList()
    }
}
