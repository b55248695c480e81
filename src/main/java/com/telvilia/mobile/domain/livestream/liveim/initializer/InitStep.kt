package com.telvilia.mobile.domain.livestream.liveim.initializer

/**
 * 각 Step에 대한 정의이다.
 */
internal enum class InitStep(val flag: Int) {
    /**
     * 해당 step을 진행하지 않는 경우
     */
    NONE(0b0),
    /**
     * usersign 받기 위한 process이다.
     */
    USER_SIGN(0b1),
    /**
     * Tencent Im 초기화 process이다.
     */
    SDK_INIT(0b10),
    /**
     * Tencent Im 로그인 process이다.
     */
    SDK_LOGIN(0b100),
    /**
     * 사용자 정보 최신화를 위한 process이다.
     */
    USER_PROFILE(0b1000),
    /**
     * 그룹(방) 참여하기 위한 process이다.
     */
    JOIN_GROUP(0b10000),
    /**
     * 로그인 상황이 정상적으로 유지되는지 확인하기 위한 process이다.
     */
    CHECK_LOGIN(0b100000),

    /**
     * 끝나는 지점을 의미한다.
     */
    END(1 shl 30);

    /**
     * True only when every bit of flag is set; NONE has flag 0, so it is set in any flags. E.g.
     * 0b101 holds USER_SIGN and SDK_LOGIN.
     */
    fun isSetIn(flags: Int): Boolean {
        return (flags and this.flag) == this.flag
    }

}
