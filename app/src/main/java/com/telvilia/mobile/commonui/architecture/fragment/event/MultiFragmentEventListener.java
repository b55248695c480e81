package com.telvilia.mobile.commonui.architecture.fragment.event;

/**
 * The payload is a plain Object, so each implementation reads it according to the event.
 */
public interface MultiFragmentEventListener {

    /**
     * 각 이벤트에 따른 동작 수행
     */
    void receiveEvent(MultiFragmentEvent multiFragmentEvent, Object object);
}
