/*
 * Boolean check on a nullable phone number; it extends no UseCase base.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import org.jetbrains.annotations.Nullable;

public interface IsInternationalPhoneUseCase {
    boolean invoke(@Nullable String phoneNumber);
}
