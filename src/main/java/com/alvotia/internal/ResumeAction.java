package com.alvotia.internal;

public interface ResumeAction {
    void run();
}
