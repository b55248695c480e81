package com.telvilia.mobile.common.logger.requester;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Extra Data(EventModel 의 extra 필드)를 전달할 때, 기본 EventModel.getExtra()데이터에 common 하게 추가 되는 필드를 삽입함.
 */
public interface IExtraDataProvider {
    /**
     * These entries are merged into the event's extra map and overwrite keys with the same name.
     * The result must not be null.
     */
    @NotNull Map<String, Object> provide();
}
