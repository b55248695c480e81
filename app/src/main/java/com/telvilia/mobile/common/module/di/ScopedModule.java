/*
 * Groups nine empty nested interfaces, each extending ScopedModule, for roles such as controller,
 * fetcher, navigator, logger and proxy. Each role type is therefore assignable to ScopedModule,
 * and none adds methods, so they act only as type tags.
 */
package com.telvilia.mobile.common.module.di;

public interface ScopedModule {
    public interface BoundController extends ScopedModule {
        
    }
    public interface DataController extends ScopedModule {
        
    }
    public interface UIController extends ScopedModule {
        
    }
    public interface Contributor extends ScopedModule {
        
    }
    public interface Fetcher extends ScopedModule {
        
    }
    public interface Navigator extends ScopedModule {
        
    }
    public interface Logger extends ScopedModule {
        
    }
    public interface ExposureController extends ScopedModule {
        
    }
    public interface Proxy extends ScopedModule {
        
    }
}
