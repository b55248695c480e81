package com.telvilia.mobile.commonui.medusa.binder;

import com.telvilia.mobile.common.abtest.ABTestManagerHolder;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

/**
 * ABTestManager의 호출을 지원해주는 클래스
 */
public class ABTest extends ABTestManagerHolder {
    /**
     * 서버에서 요청한 실험버전이A인지 여부를 반환한다.
     *
     * @param idx 실험번호
     */
    @ServerDrivenApi
    public static boolean isA(int idx) {
        // Every check fetches the manager from the holder at call time instead of keeping a
        // reference.
        return ABTestManagerHolder.getABTestManager().isA(idx);
    }

    /**
     * 서버에서 요청한 실험버전이B인지 여부를 반환한다.
     *
     * @param idx 실험번호
     */
    @ServerDrivenApi
    public static boolean isB(int idx) {
        return ABTestManagerHolder.getABTestManager().isB(idx);
    }


    /**
     * 서버에서 요청한 실험버전이C인지 여부를 반환한다.
     *
     * @param idx 실험번호
     */
    @ServerDrivenApi
    public static boolean isC(int idx) {
        return ABTestManagerHolder.getABTestManager().isC(idx);
    }

    /**
     * 서버에서 요청한 실험버전이D인지 여부를 반환한다.
     *
     * @param idx 실험번호
     */
    @ServerDrivenApi
    public static boolean isD(int idx) {
        return ABTestManagerHolder.getABTestManager().isD(idx);
    }

    /**
     * 서버에서 요청한 실험버전이E인지 여부를 반환한다.
     *
     * @param idx 실험번호
     */
    @ServerDrivenApi
    public static boolean isE(int idx) {
        return ABTestManagerHolder.getABTestManager().isE(idx);
    }

    /**
     * 서버에서 요청한 실험버전이F인지 여부를 반환한다.
     *
     * @param idx 실험번호
     */
    @ServerDrivenApi
    public static boolean isF(int idx) {
        return ABTestManagerHolder.getABTestManager().isF(idx);
    }

    /**
     * Exposed to server-driven layouts alongside the variant checks. What counts as not applicable
     * is decided by the manager.
     */
    @ServerDrivenApi
    public static boolean isNotApplicable(int idx) {
        return ABTestManagerHolder.getABTestManager().isNotApplicable(idx);
    }
}
