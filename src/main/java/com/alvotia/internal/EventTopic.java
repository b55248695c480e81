package com.alvotia.internal;

public final class EventTopic {
    public static final String platformKey = (String) 
        LazySingletonRegistry.eventTopicPlatformKey.getValue();
}
