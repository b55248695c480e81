/*
 * Holds two nested enums naming a message type and an icon position.
 */
package com.telvilia.mobile.design.messagebox;

public class MessageWithIconMaker {

    public enum Type {
        INFO, WARNING, ERROR, CUSTOM
    }

    public enum IconPosition {
        LEFT, RIGHT, NULL
    }
}
