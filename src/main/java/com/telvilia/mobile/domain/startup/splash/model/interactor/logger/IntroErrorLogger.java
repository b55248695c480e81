package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

/**
 * Description : 현재 페이지에 대한 Parameter를 Logger를 통해 로깅하는 인터페이스
 */

public interface IntroErrorLogger {

    /**
     * 닫기 버튼 클릭
     */
    void exitLogging();

    /**
     * 웹으로 이동하기 버튼 클릭
     */
    void goWebLogging();

    /**
     * 다시하기 버튼 클릭
     */
    void retryLogging();

    /**
     * 로깅에 사용할 파라미터 데이터를 설정하는 메소드
     */
    void setLogData(String pageUrl, String failingUrl, String errorDescription);

    /**
     * 화면 노출 로깅
     */
    void viewLogging();

}
