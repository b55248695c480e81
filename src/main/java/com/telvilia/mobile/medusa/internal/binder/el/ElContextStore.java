/*
 * Creates one EL expression factory and one context factory per store. The given classes'
 * annotated methods are registered under their simple class names, and BindShortMethodList's
 * classes are registered under an empty prefix.
 */
package com.telvilia.mobile.medusa.internal.binder.el;

import com.telvilia.mobile.medusa.binder.support.concise.BindShortMethodList;

import de.odysseus.el.ExpressionFactoryImpl;

import java.util.List;

import javax.el.ExpressionFactory;

/**
 * Store for {@link ExpressionFactory}, {@link ElContextFactory}
 */
public class ElContextStore {

    private ExpressionFactory expressionFactory;
    private ElContextFactory contextFactory;

    public ElContextStore(List<Class<?>> classes) {
        expressionFactory = new ExpressionFactoryImpl();
        contextFactory = new ElContextFactory();
        // Either call throws IllegalArgumentException when two annotated methods map to the same
        // prefix and name, overloads of one name included.
        contextFactory.registerClasses(classes);
        contextFactory.registerGlobalMethods(BindShortMethodList.getClasses());
    }

    public ElContextFactory getContextFactory() {
        return contextFactory;
    }

    public ExpressionFactory getExpressionFactory() {
        return expressionFactory;
    }
}
