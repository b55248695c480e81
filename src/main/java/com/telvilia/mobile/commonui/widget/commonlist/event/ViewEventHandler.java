package com.telvilia.mobile.commonui.widget.commonlist.event;

/**
* 규약 :
* handle 에서 처리한 ViewEvent 는 true 를, 처리하지 않은 ViewEvent 는 false 를 리턴한다.
*/

public interface ViewEventHandler {
    /**
     * Every handler is offered each event; the result only marks consumption.
     */
    boolean handle(ViewEvent viewEvent);
}
