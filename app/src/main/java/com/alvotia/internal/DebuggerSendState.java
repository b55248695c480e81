package com.alvotia.internal;

public final class DebuggerSendState extends TaggedEnum {
public static final DebuggerSendState instance = new DebuggerSendState();

public DebuggerSendState() {
        super("WaitingForDebuggerSend");
        
    }
}
