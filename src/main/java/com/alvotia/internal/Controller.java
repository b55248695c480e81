package com.alvotia.internal;

public interface Controller {

    EmptyBase getState();

    void start();

    ThreadDispatcher getDispatcher();

    void register();

    void runAction(CountDownAction action);
}
