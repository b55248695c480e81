/*
 * Exposes one process-wide WebEventContainer under both its queue and its store interface, so
 * events that producers add land where containers later read them.
 */
package com.telvilia.mobile.common.event.webevent;

/**
 * 이벤트 Container 생성 책임 및 Queue 객체 생성
 */
public final class WebEventManager {
    private final WebEventContainer container = new WebEventContainer();

    public static IWebEventQueue getEventQueue() {
        return LazyHolder.getInstance().container;
    }

    public static IWebEventStore getEventStore() {
        return LazyHolder.getInstance().container;
    }

    private static class LazyHolder {
        /**
         * Created when LazyHolder is first initialized, which happens on the first getter call.
         */
        private static WebEventManager instance = new WebEventManager();

        static WebEventManager getInstance() {
            return instance;
        }
    }

    private WebEventManager() {
    }
}
