/*
 * Callback a fragment uses to pass an event and its payload to the host activity.
 */
package com.telvilia.mobile.commonui.architecture.fragment.event;

public interface MultiFragmentActivityEventSender {

    void sendEventToActivity(MultiFragmentEvent multiFragmentEvent, Object data);
}
