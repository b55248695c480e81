/*
 * Defines the "|" separator and fixed field positions used to read a user-agent string split on
 * that separator. Index assigns each named field its position in the split result, and neither the
 * outer class nor Index holds any state beyond its constants.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade;

import org.jetbrains.annotations.NotNull;

/**
 * 유저 에이전트 관련해서 String "|" 을 기준 매직 인덱스 규약에 대한 구현체입니다.
 */
final class UserAgent {
    @NotNull
    public static final String SEPARATOR = "|";
    @NotNull
    public static final UserAgent INSTANCE;

    private UserAgent() {
    }

    static {
        INSTANCE = new UserAgent();
    }

    /**
     * These positions are shared by every reader, so changing one shifts which token that field
     * resolves to. The values are not in source order; for example, SESSION_KEY is 18 and
     * UPDATE_TOKEN is 19.
     */
    public static final class Index {
        public static final int ACCESS_TOKEN = 4;
        public static final int UPDATE_TOKEN = 19;
        public static final int SESSION_KEY = 18;
        public static final int MEMBER_SRL = 15;
        public static final int ACCESS_TOKEN_SECRET = 22;
        @NotNull
        public static final Index INSTANCE;

        private Index() {
        }

        static {
            INSTANCE = new Index();
        }
    }
}
