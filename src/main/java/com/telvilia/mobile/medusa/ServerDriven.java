/*
 * Holds the process-wide server-driven UI setup in a lazily created singleton. init stores the
 * context, class list and view-id map, and builds the expression processor and view generator at
 * once when exec is true. Otherwise the first static request, action, binding or refresh call
 * builds them, since each of those calls first ensures initialization. Requests and actions are
 * handed to a ServerDrivenRequestManager. Dynamic refresh links a DynamicRefreshController to that
 * manager's tracker, so each refresh update re-runs the requests tracked for its key.
 */
package com.telvilia.mobile.medusa;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.api.request.IRequestBaseInfo;
import com.telvilia.mobile.medusa.api.request.IServerDrivenRequest;
import com.telvilia.mobile.medusa.dynamicrefresh.DynamicRefreshController;
import com.telvilia.mobile.medusa.dynamicrefresh.DynamicRefreshUpdateListener;
import com.telvilia.mobile.medusa.internal.binder.ELProcessor;
import com.telvilia.mobile.medusa.internal.layout.ViewGenerator;

import java.util.List;
import java.util.Map;

public class ServerDriven {
    private Context context;
    private List<Class<?>> classList;
    private Map<String, Integer> viewIdMap;
    private ELProcessor elProcessor;
    private ViewGenerator viewGenerator;
    private DynamicRefreshController refreshController;
    private boolean initialized;
    /**
     * The manager is built with this instance, so it can pass this ServerDriven to every request
     * builder it creates.
     */
    private ServerDrivenRequestManager requestManager = new ServerDrivenRequestManager(this);

    private ServerDriven() {
    }

    /**
     * Touching the nested Singleton class creates the instance, and the JVM's class initialization
     * makes that creation happen exactly once.
     */
    public static ServerDriven getInstance() {
        return Singleton.instance;
    }

    /**
     * Medusa Lazy Initialize
     * @param application
     * @param parseClasses
     */
    public static void init(Context application, List<Class<?>> parseClasses, Map<String, Integer> viewIdList, boolean exec) {
        getInstance().configure(application, parseClasses,viewIdList, exec);
    }

    /**
     * Medusa Initialize
     */
    public static void initialize() {
        getInstance().ensureInitialized();
    }

    private void configure(Context application, List<Class<?>> parseClasses, Map<String, Integer> viewIdList, boolean exec) {
        context = application;
        classList = parseClasses;
        viewIdMap = viewIdList;
        // Resetting the flag makes the next ensureInitialized rebuild the processor and generator
        // from the newly stored values, so calling init again replaces the earlier setup.
        initialized = false;

        if(exec) {
            ensureInitialized();
        }
    }

    /**
     * Double-checked locking: the outer test skips the lock once setup is done, and the inner test
     * keeps two threads from both building the processor and generator.
     */
    private void ensureInitialized() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // Without a context from init nothing can be built, so every gated call fails
                    // here until init has run.
                    if (context == null) {
                        throw new IllegalStateException("Medusa is not initialized!");
                    }

                    initialized = true;
                    elProcessor = new ELProcessor(classList);
                    viewGenerator = new ViewGenerator(context.getApplicationContext(), viewIdMap);
                }
            }
        }
    }

    public static IServerDrivenRequest newRequest() {
        getInstance().ensureInitialized();
        return getInstance().requestManager.createRequest();
    }

    public static void applyAction(View view, IAction action) {
        getInstance().ensureInitialized();
        getInstance().requestManager.applyAction(view, action);
    }

    public static IRequestBaseInfo getRequestInfo(View view) {
        getInstance().ensureInitialized();
        return getInstance().requestManager.getRequestInfo(view);
    }

    public static ActionBindDataBuilder bindData() {
        getInstance().ensureInitialized();
        return new ActionBindDataBuilder(getInstance());
    }

    public ELProcessor getELProcessor() {
        return elProcessor;
    }

    public ViewGenerator getViewGenerator() {
        return viewGenerator;
    }

    public static void setViewCacheEnabled(boolean enabled) {
        getInstance().ensureInitialized();
        getInstance().viewGenerator.setFallbackOnly(enabled);
    }

    public static void startDynamicRefresh(String requestKey) {
        getInstance().ensureInitialized();
        getInstance().setupDynamicRefresh(requestKey);
    }

    public static void stopDynamicRefresh() {
        getInstance().ensureInitialized();
        getInstance().teardownDynamicRefresh();
    }

    /**
     * Order matters. A fresh tracker comes first, so requests created from now on are recorded.
     * The generator is then pointed at cached views, any running controller is stopped, and a new
     * controller is started whose updates flush the tracker for the updated key.
     */
    private void setupDynamicRefresh(String requestKey) {
        requestManager.resetTracker();
        viewGenerator.setDynamicRefreshViewFactory(new ViewGenerator.DynamicRefreshViewFactory() {
            @Override
            public View createView(Context context, String viewName) {
                // The factory reads refreshController when a view is created, not when the factory
                // is set, so it uses the controller assigned below before startRefresh runs.
                return refreshController.getCachedView(context, viewName);
            }
        });

        if (refreshController != null) {
            refreshController.stopRefresh();
        }
        // Example: after startDynamicRefresh("home"), an update reported for "home" calls
        // flushRequests("home"), which re-executes the view groups queued under that key.
        refreshController = new DynamicRefreshController(context, new DynamicRefreshUpdateListener() {
            @Override
            public void onUpdated(String requestKey) {
                requestManager.flushRequests(requestKey);
            }
        });
        refreshController.startRefresh(requestKey);
    }

    /**
     * Once the tracker is dropped, later request builders receive a null tracker. Removing the
     * cached-view factory detaches the generator from the controller before the controller is
     * stopped.
     */
    private void teardownDynamicRefresh() {
        requestManager.clearTracker();
        viewGenerator.setDynamicRefreshViewFactory((ViewGenerator.DynamicRefreshViewFactory) null);

        if (refreshController!= null) {
            refreshController.stopRefresh();
            refreshController = null;

        }
    }

    private static class Singleton {
        private static final ServerDriven instance = new ServerDriven();
    }
}
