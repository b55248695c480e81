package com.alvotia.internal;

public interface StringSource {
    String getFifthValue();

    String getFirstValue();

    String getFourthValue();

    String getSecondValue();

    String getThirdValue();
}
