package com.telvilia.mobile.domain.intro.model.interactor;

import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.tti.TtiLogger;

/**
 * Call initInteractor before the other methods. IntroRemoteInteractor creates its request
 * interactor there, and the other methods use it.
 */
public interface IntroInteractor {

    void initInteractor(TtiLogger ttiLogger);

    void startAppInit(IntroCallback callback);

    void startIntroFetch(IntroCallback callback, TtiLogger ttiLogger);

    void dispose();

    interface IntroCallback {
        /**
         * 성공적인 응답을 받았을 경우
         */
        void onIntroLoaded(IntroVO vo);

        /**
         * 서버 응답 값이 에러일 경우
         */
        void onIntroFailed(String msg);

        /**
         * 요청 중 네트워크 오류가 발생한 경우
         */
        void onInitError(String url, String msg);

        /**
         * 결과 코드가 RET0001 인 경우
         */
        void onRetryRequired();

        /**
         * 아무런 응답이 없는 경우
         */
        void onEmptyResponse();
    }
}
