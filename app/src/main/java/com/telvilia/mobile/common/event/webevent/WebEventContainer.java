package com.telvilia.mobile.common.event.webevent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.event.webevent.dto.WebEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pending events are keyed by name per container, so each container holds at most one undelivered
 * event per name. All three maps are read and written only while holding the lock on
 * subscribersByEvent.
 */
public class WebEventContainer implements IWebEventStore, IWebEventQueue  {
    private final Map<String, Set<IWebEventId>> subscribersByEvent = new HashMap<>();
    private final Map<IWebEventId, Set<String>> eventsById = new HashMap<>();
    private final Map<IWebEventId, Map<String, WebEvent>> pendingEvents = new HashMap<>();
    /**
     * The first id issued is 1. After Integer.MAX_VALUE ids the counter wraps to negative values.
     */
    private AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * Container ID 에 해당하는 Event 를 조회하고 삭제
     *
     * @param eventId Container ID
     * @param removeIfSubscribing 구독 중인 이벤트를 다른 Container 에서도 삭제할지 유무 값(true 이면 삭제 / false 이면 유지)
     * @return 전달 받은 Event List
     */
    private List<WebEvent> collectEvents(final IWebEventId eventId,
                                         final boolean removeIfSubscribing) {
        List<WebEvent> collectedEvents = new ArrayList<>();
        synchronized (subscribersByEvent) {
            // 발송되지 않은 이벤트(pending event)가 있다면 추가
            Map<String, WebEvent> pendingMap = pendingEvents.remove(eventId);
            if (pendingMap != null) {
                collectedEvents.addAll(pendingMap.values());
            }

            // After taking its own events, the caller also drops same-named pending events from
            // every other container. Example: A and B subscribe "x", and one "x" event is queued
            // in both. A collects first, so B's copy is removed and only A receives it.
            if (removeIfSubscribing) {
                Set<String> eventNames = eventsById.get(eventId); // 구독 중인 이벤트 이름 목록
                if (eventNames == null || eventNames.isEmpty()) {
                    // Without subscriptions, only the caller's own pending events are returned and
                    // nothing else is cleared.
                    return collectedEvents;
                }

                // 구독 중인 이벤트와 같은 이름의 이벤트를 다른 Container 에서 삭제 처리
                for (Map<String, WebEvent> eventMap : pendingEvents.values()) {
                    for (String eventName : eventNames) {
                        eventMap.remove(eventName);
                    }
                }
            }
        }

        return collectedEvents;
    }

    /**
     * Container ID 에 해당하는 구독 처리
     *
     * @param eventId Container ID
     * @param eventName 구독 신청 하려는 이벤트 이름
     */
    private void subscribe(final IWebEventId eventId, final String eventName) {
        synchronized (subscribersByEvent) {
            // 구독 처리 시작
            Set<IWebEventId> subscribers = subscribersByEvent.get(eventName);
            if (subscribers == null) {
                subscribers = new HashSet<>();
                subscribersByEvent.put(eventName, subscribers);
            }
            subscribers.add(eventId);

            // 구독 해지할 때 이벤트를 빠르게 찾기 위해서 매핑
            Set<String> eventNames = eventsById.get(eventId);
            if (eventNames == null) {
                eventNames = new HashSet<>();
                eventsById.put(eventId, eventNames);
            }
            eventNames.add(eventName);
        }
    }

    /**
     * 해당 이벤트를 구독 중인 Container 마다 발송전 이벤트 추가
     *
     * @param event 이벤트 정보
     */
    @Override
    public void addEvent(final WebEvent event) {
        synchronized (subscribersByEvent) {
            Set<IWebEventId> subscribers = subscribersByEvent.get(event.getEventName());
            // An event with no subscribers is dropped, not kept for containers that subscribe
            // later.
            if (subscribers == null) return;

            Map<String, WebEvent> pendingMap;
            for (IWebEventId id : subscribers) {
                pendingMap = pendingEvents.get(id);
                if (pendingMap == null) {
                    pendingMap = new HashMap<>();
                    pendingEvents.put(id, pendingMap);
                }
                // A second event of the same name before collection replaces the first, so only
                // the latest one is delivered.
                pendingMap.put(event.getEventName(), event);
            }
        }
    }

    /**
     * Container ID 에 해당하는 Event 전달 후 해당 이벤트를 삭제
     *
     * @param eventId Container ID
     * @return 전달 받은 Event List
     */
    @NonNull
    @Override
    public List<WebEvent> getAndClearWebEventList(@NonNull IWebEventId eventId) {
        return collectEvents(eventId, true);
    }

    /**
     * Container ID 에 해당하는 Event 전달 후 해당 이벤트를 삭제(다른 Container 의 이벤트는 삭제 하지 않음)
     *
     * @param eventId Container ID
     * @return 전달 받은 Event List
     */
    @NonNull
    @Override
    public List<WebEvent> getWebEventList(@NonNull IWebEventId eventId) {
        return collectEvents(eventId, false);
    }

    /**
     * Container ID 에 해당하는 Event 전달 후 해당 이벤트를 삭제
     * 다른 Container 에서는 삭제 제외 이벤트명을 뺀 구독 중인 이벤트를 삭제
     *
     * @param eventId Container ID
     * @param skipEventNames 삭제 제외 이벤트명
     * @return 전달 받은 Event List
     */
    @NonNull
    @Override
    public List<WebEvent> getAndClearWebEventList(@NonNull IWebEventId eventId, @NonNull Set<String> skipEventNames) {
        // Same as collectEvents(eventId, true), except that names in skipEventNames stay pending
        // in other containers.
        List<WebEvent> collectedEvents = new ArrayList<>();
        synchronized (subscribersByEvent) {
            // 발송되지 않은 이벤트(pending event)가 있다면 추가
            Map<String, WebEvent> pendingMap = pendingEvents.remove(eventId);
            if (pendingMap != null) {
                collectedEvents.addAll(pendingMap.values());
            }

            Set<String> eventNames = eventsById.get(eventId); // 구독 중인 이벤트 이름 목록
            if (eventNames == null || eventNames.isEmpty()) {
                return collectedEvents;
            }

            // 지정한 이벤트에 대해 삭제 제외 처리
            for (Map<String, WebEvent> eventMap : pendingEvents.values()) {
                for (String eventName : eventNames) {
                    if (skipEventNames.contains(eventName)) continue;
                    eventMap.remove(eventName);
                }
            }
        }

        return collectedEvents;
    }

    /**
     * 새로운 Container ID 발행
     */
    @NonNull
    @Override
    public IWebEventId newId() {
        return new WebEventId(idCounter.incrementAndGet());
    }

    /**
     * Container ID 에 해당하는 구독 처리
     *
     * @param eventId Container ID
     * @param eventNames 구독 신청 하려는 이벤트 이름 List
     */
    @Override
    public void subscribeWebEvents(@NonNull IWebEventId eventId, @Nullable String... eventNames) {
        // Null or empty names are a no-op.
        if(eventNames == null || eventNames.length == 0) return;

        for (String eventName : eventNames) {
            subscribe(eventId, eventName);
        }
    }

    /**
     * Container ID 에 해당하는 구독 해제 처리
     *
     * @param eventId Container ID
     */
    @Override
    public void unsubscribeAllWebEvents(@NonNull IWebEventId eventId) {
        synchronized (subscribersByEvent) {

            Iterator<Map.Entry<String, Set<IWebEventId>>> it = subscribersByEvent.entrySet().iterator();
            while (it.hasNext()) {
                Set<IWebEventId> subscribers = it.next().getValue();
                if (subscribers == null) continue;

                // Empty subscriber sets are removed, so addEvent drops later events of that name
                // instead of iterating an empty set.
                if (subscribers.remove(eventId) && subscribers.size()  == 0) {
                    it.remove();
                }
            }

            // 발송되지 않은 이벤트(pending event)가 있다면 삭제
            pendingEvents.remove(eventId);
            eventsById.remove(eventId);
        }
    }
}
