/*
 * An ELContext that takes its resolver and function mapper from a shared SimpleContext but keeps a
 * variable mapper of its own. Variables set on one instance are therefore not seen by another
 * context made from the same SimpleContext, while registered functions are seen by all of them.
 */
package com.telvilia.mobile.medusa.internal.binder.el;

import de.odysseus.el.util.SimpleContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.FunctionMapper;
import javax.el.ValueExpression;
import javax.el.VariableMapper;

public class ServerDrivenContext extends ELContext {

    private SimpleContext simpleContext;
    private VariableMapper variables;

    public ServerDrivenContext(SimpleContext simpleContext) {
        this.simpleContext = simpleContext;
        this.variables = new Variables();
    }

    @Override
    public ELResolver getELResolver() {
        return simpleContext.getELResolver();
    }

    @Override
    public FunctionMapper getFunctionMapper() {
        return simpleContext.getFunctionMapper();
    }

    @Override
    public VariableMapper getVariableMapper() {
        return variables;
    }

    /**
     * Set value expression variable to variable mapper
     * @param mName variable name
     * @param valueExpression expression to bind
     * @return previous expression bound to the name, or null
     */
    public ValueExpression setVariable(String mName, ValueExpression valueExpression) {
        return variables.setVariable(mName, valueExpression);
    }

    /**
     * Starts on the shared immutable empty map and swaps in a HashMap on the first set, so a
     * context that never binds a variable allocates no map.
     */
    private static class Variables extends VariableMapper {
        Map<String, ValueExpression> values;

        Variables() {
            values = Collections.emptyMap();
        }

        @Override
        public ValueExpression resolveVariable(String variable) {
            return values.get(variable);
        }

        @Override
        public ValueExpression setVariable(String variable, ValueExpression expression) {
            // Collections.emptyMap rejects put, hence the swap. Entries are only ever added, so
            // once the HashMap exists it never becomes empty again and is never replaced.
            if (values.isEmpty()) {
                values = new HashMap<>();
            }
            // Returns the expression previously bound to the name, or null; binding a null
            // expression stores null rather than removing the entry.
            return values.put(variable, expression);
        }

    }
}
