/*
 * Mutable record of one playback decision: its order, elapsed time, reason, action and target.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

class AutoPlayItem {
    var order = 0
    var elapsedMillis = 0L
    var reason: Reason = Reason.DETACH
    var action: Action = Action.STOP
    var target: AutoPlayTarget = AutoPlayTarget.NONE
}
