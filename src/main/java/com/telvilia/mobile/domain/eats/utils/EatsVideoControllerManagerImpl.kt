/*
 * Keeps a list of video controllers and connects each one to the shared expand listener when it is
 * added, then disconnects it when it is removed. Pause, resume and release calls go out to every
 * controller in the list. releaseAll also empties the list, so controllers must be added again
 * before later calls reach them.
 */
package com.telvilia.mobile.domain.eats.utils

class EatsVideoControllerManagerImpl(private val expandListener: EatsVideoExpandListener?) : EatsVideoControllerManager {

    private val controllers = mutableListOf<EatsVideoController>()

    override fun addEatsVideoController(controller: EatsVideoController) {
        // The contains check keeps duplicates out, so each controller gets one pause, resume or
        // release per broadcast.
        if (!controllers.contains(controller)) {
            controllers.add(controller)
            controller.setEatsVideoExpandClickListener(expandListener)
        }
    }

    override fun getEatsVideoController(position: Int): EatsVideoController? {
        for(controller in controllers) {
            // Returns the first controller whose track position matches, or null if none does.
            if (controller.getTrackPosition() == position) return controller
        }
        return null
    }

    override fun onPauseAll() {
        for(controller in controllers) {
            controller.onPause()
        }
    }

    override fun onResumeAll() {
        for(controller in controllers) {
            controller.onResume()
        }
    }

    override fun releaseAll() {
        for(controller in controllers) {
            controller.release()
        }
        controllers.clear()
    }

    override fun removeEatsVideoController(controller: EatsVideoController) {
        if (controllers.contains(controller)) {
            controllers.remove(controller)
            controller.setEatsVideoExpandClickListener(null)
        }
    }
}
