package com.telvilia.mobile.common.data.sharedpref;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CacheFileManager {

    @NotNull
    String LONG_FILE_CACHE_DIR = "_CoupangLongCache";
    @NotNull
    String CACHE_FILE_HOME_HEADER = "homeHeader";
    @NotNull
    String CACHE_FILE_RECENT_KEYWORD = "recentKeyword";
    /**
     * Only this name has a file extension. The others are bare names.
     */
    @NotNull
    String CACHE_FILE_TRAVEL_RECENT_KEYWORD= "travelRecentKeyword.dat";

    /**
     * Both arguments may be null.
     */
    void saveToLocalFileCache(@Nullable String fileName, @Nullable Object obj);

    <T> T loadFromLocalFileCache(@Nullable String fileName);

    /**
     * 간단한 단일 Object 를 저장하는 메소드
     *
     * @param key 키
     * @param obj 오브젝트 인스턴스
     * @param <T> 모델 클래스
     */
    <T> void saveObject(@NotNull final String key, @Nullable final T obj);

    /**
     * saveObject 로 저장한 인스턴스를 읽어오는 메소드
     *
     * @param clazz 클래스 타입
     * @param key   키
     * @param <T>   모델 클래스
     * @return 인스턴스
     */
    @Nullable
    <T> T loadObject(@NotNull final Class<T> clazz, @NotNull final String key);

    /**
     * 목록 데이터를 저장하는 메소드
     *
     * @param key  키
     * @param list 목록 인스턴스
     */
    <T> void save(@NotNull final String key, @Nullable final List<? extends T> list);

    /**
     * 저장된 목록 데이터를 읽어오는 메소드
     *
     * @param clazz 클래스 타입
     * @param key   키
     * @param <T>   모델 클래스
     * @return 목록 인스턴스
     */
    @NotNull
    <T> List<T> load(@NotNull final Class<T[]> clazz, @NotNull final String key);

    /**
     * 저장된 정보를 삭제하는 메소드
     *
     * @param key 키
     */
    void removeObject(@NotNull final String key);


    /**
     * Mirrors the interface constants for access through COMPANION. Values in both places must
     * stay identical.
     */
    final class Companion{
        private Companion(){}

        static final Companion INSTANCE = new Companion();

        @NotNull
        public static final String LONG_FILE_CACHE_DIR = "_CoupangLongCache";

        @NotNull
        public static final String CACHE_FILE_HOME_HEADER = "homeHeader";

        @NotNull
        public static final String CACHE_FILE_RECENT_KEYWORD = "recentKeyword";

        @NotNull
        public static final String CACHE_FILE_TRAVEL_RECENT_KEYWORD= "travelRecentKeyword.dat";
    }

    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
