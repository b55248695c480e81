package com.telvilia.mobile.common.event.webevent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.event.webevent.dto.WebEvent;

/**
 * 생산자(WebEvent 생성 API 호출)와 소비자(Container) 사이에서 Event 를 전달하는 Queue 역활
 *
 */
public interface IWebEventQueue {

    /**
     * 생산자에서 전달 받은 Event를 Container에 전달
     *
     * @param event 생성할 Event 정보
     */
    void addEvent(@NonNull WebEvent event);

}
