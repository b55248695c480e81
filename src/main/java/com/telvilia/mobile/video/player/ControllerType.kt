/*
 * Lists the controller modes a player view can use; fromIndex maps an ordinal back to a value and
 * returns FULL when the ordinal is out of range.
 */
package com.telvilia.mobile.video.player

enum class ControllerType {
    FULL, NONE, ONLY_MUTE_BUTTON, PLAY_PAUSE, AUTO_PLAY_NO_CONTROLLER;

    companion object {
        fun fromIndex(index: Int): ControllerType {
            var index = index
            if (index < 0 || index >= ControllerType.values().size) {
                index = 0
            }
            return ControllerType.values()[index]
        }
    }
}
