package com.alvotia.internal;

public interface Controller {

    EmptyBase getState();

    void start();

    ThreadDispatcher getExecutor();

    void register();

    void runAction(CountDownAction action);
}
