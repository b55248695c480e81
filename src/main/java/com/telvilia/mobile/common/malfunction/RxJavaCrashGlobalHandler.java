package com.telvilia.mobile.common.malfunction;

/**
 * 앱 전역의 RxJava Crash 처리를 위한 Handler
 */
public interface RxJavaCrashGlobalHandler {
    void start();
}
