package com.alvotia.internal;

public final class GetObjectsAllocatedState extends TaggedEnum {
public static final GetObjectsAllocatedState instance =
        new GetObjectsAllocatedState();

public GetObjectsAllocatedState() {
        super("WaitingForGetObjectsAllocated");
        
    }
}
