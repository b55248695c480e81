package com.alvotia.internal;

import java.util.List;

public interface ResultCallback {
    void onResult(List result);
}
