/*
 * Empty final class that holds no state or behaviour.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model;

public final class CartOperationResultKt {
}
