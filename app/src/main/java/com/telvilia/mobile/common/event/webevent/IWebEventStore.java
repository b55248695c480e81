package com.telvilia.mobile.common.event.webevent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.event.webevent.dto.WebEvent;

import java.util.List;
import java.util.Set;

/**
 * Web Event Store
 *
 */
public interface IWebEventStore {

    /**
     * 신규 Event 저장하기 위한 Container ID 발행
     */
    IWebEventId newId();

    /**
     * Container ID 에 해당하는 Event 구독 신청
     *
     * @param eventId Event 전달 할 Container Id
     * @param eventName 수신 신청하고 싶은 이벤트 이름
     */
    void subscribeWebEvents(@NonNull IWebEventId eventId, @Nullable String... eventName);

    /**
     * Container ID 에 해당하는 모든 구독을 중지하고 저장된 Event 삭제
     *
     * @param eventId Event 전달 할 Container Id
     */
    void unsubscribeAllWebEvents(@NonNull IWebEventId eventId);

    /**
     * Container ID 에 해당하는 Event 를 리턴하고 삭제
     * 구독 중인 이벤트 이름과 같은 다른 Container 의 Event 도 삭제
     *
     * @param eventId Event 전달 할 Container Id
     * @return 전달할 새로운 Web Event 객체 List
     */
    @NonNull
    List<WebEvent> getAndClearWebEventList(@NonNull IWebEventId eventId);

    /**
     * Container ID 에 해당하는 Event 를 리턴하고 삭제
     * 다른 Container 의 Event 는 삭제하지 않음
     *
     * @param eventId Event 전달 할 Container Id
     * @return 전달할 새로운 Web Event 객체 List
     */
    @NonNull
    List<WebEvent> getWebEventList(@NonNull IWebEventId eventId);

    /**
     * Container ID 에 해당하는 Event 를 리턴하고 삭제(다른 Container 의 삭제 제외 이벤트 설정 가능)
     *
     * @param eventId Event 전달 할 Container Id
     * @param skipEventSet 다른 Container 에서 삭제하지 않을 이벤트 이름
     * @return 전달할 새로운 Web Event 객체 List
     */
    @NonNull
    List<WebEvent> getAndClearWebEventList(@NonNull IWebEventId eventId, @NonNull Set<String> skipEventSet);

}
