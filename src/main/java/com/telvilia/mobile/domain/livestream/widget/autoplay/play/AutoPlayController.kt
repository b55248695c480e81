package com.telvilia.mobile.domain.livestream.widget.autoplay.play

interface AutoPlayController {
    /**
     * By default a controller is its own target if it implements AutoPlayTarget.
     */
    fun findAutoplayTarget(): AutoPlayTarget? = this as? AutoPlayTarget

    /**
     * @return 지정한 action 값 또는 변경된 값으로 return 하면 해당 값대로 play 를 진행함
     */
    fun onBeginPlayAction(reason: Reason, action: Action, setting: PlaySetting): Action = action

    fun onEndPlayAction(reason: Reason, action: Action, success: Boolean) {
    }
}
