package com.alvotia.internal;

/**
 * One shared INSTANCE exists, but the public constructor allows further copies.
 */
public final class WaitingForGcState extends TaggedEnum {
	public static final WaitingForGcState INSTANCE = new WaitingForGcState();

	public WaitingForGcState() {
		super("WaitingForGcToComplete");
	}
}
