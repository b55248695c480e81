package com.telvilia.mobile.domain.livestream.widget.autoplay.play

/*
 * 플레잉 중단 사유 목록
 * */
internal enum class Reason {
    DETACH,
    PAUSE, // 플레잉 화면이 일시정지 될 때 (어떤 이유던)
    RESUME, // 플레잉 화면이 다시 활성화 될 때 (어떤 이유던)
    BOUNDS, // 화면 영역 이탈 시
    HIERARCHY, // 뷰 상태 변경 시(RecyclerView 등이 setVisibility를 사용할 경우)
    USER; // 사용자에 의한 변경

    /**
     * Prints the lowercase name, for example HIERARCHY as "hierarchy".
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }
}
