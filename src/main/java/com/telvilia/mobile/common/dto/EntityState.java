package com.telvilia.mobile.common.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Typed key-value state for an entity. Each StateKey holds the class its value must have.
 */
public interface EntityState {
    @NonNull
    Map<StateKey, Object> getStateMap();

    /**
     * {@link #getStateMap}에 이 {@link EntityState}의 Key-Value 매핑을 추가한다
     * @param key 저장할 데이터에 대응하는 {@link StateKey} (결과 Value의 클래스를 생성자의 인자로 포함함)
     * @param value 저장할 데이터 (Key의 생성자의 인자로 넣어준 클래스의 인스턴스여야함)
     * @throws IllegalArgumentException {@code value}의 클래스가 {@code key}에 사용된 클래스가 아닌 경우
     */
    default void addState(@NonNull StateKey key, @NonNull Object value) {
        // This requires an exact class match, so a subclass instance is rejected here even though
        // getState would accept it.
        if (key.getValue() != value.getClass()) {
            throw new IllegalArgumentException(String.format("The class of the value object doesn't match StateKey: " +
                            "StateKey is %s, the value object is %s which is %s",
                    key.toString(), value.toString(), value.getClass().toString()));
        }
        getStateMap().put(key, value);
    }

    /**
     * @param key 가져올 데이터에 대응하는 {@link StateKey} (결과 타입 T와 일치해야함)
     * @param <T> Return할 데이터의 타입
     * @return key와 대응하는 데이터가 존재한다면 해당 데이터, 없다면 null
     */
    @Nullable
    default <T> T getState(@NonNull StateKey key) {
        Object value = getStateMap().get(key);
        // Null is returned for a missing key or a value of the wrong class. T itself is unchecked,
        // so a mismatched T fails only at the caller's assignment.
        if (value != null && key.getValue().isInstance(value)) {
            @SuppressWarnings("unchecked")
            T cast = (T) value;
            return cast;
        }
        return null;
    }

    default void clearState() {
        getStateMap().clear();
    }

    /**
     * 특정한 {@link StateKey}에 대응하는 데이터를 삭제한다.
     *
     * @param key 지우고 싶은 StateKey
     */
    default void removeState(@NonNull StateKey key) {
        getStateMap().remove(key);
    }
}
