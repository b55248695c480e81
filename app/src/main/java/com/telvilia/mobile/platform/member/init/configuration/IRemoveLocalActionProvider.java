/*
 * Wraps one operation that takes no arguments and returns nothing, run by calling action().
 */
package com.telvilia.mobile.platform.member.init.configuration;

public interface IRemoveLocalActionProvider {
    void action();
}
