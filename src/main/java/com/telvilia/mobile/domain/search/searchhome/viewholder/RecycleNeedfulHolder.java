package com.telvilia.mobile.domain.search.searchhome.viewholder;

/**
 * viewholder 가 recycle method 를 통해 리소스를 해제할 필요가 있는 경우 사용된다.
 */
public interface RecycleNeedfulHolder {
    /**
     * The only member. An implementing holder releases whatever resources it holds here.
     */
    void recycle();
}
