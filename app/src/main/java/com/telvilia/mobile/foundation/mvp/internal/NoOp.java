package com.telvilia.mobile.foundation.mvp.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides the {@code NoOp} factory method that initializes the no operation.
 */
public final class NoOp {
  private static final Map defaultValues = Collections.unmodifiableMap(createDefaultValueMap());
  private static final InvocationHandler defaultHandler = new DefaultValueInvocationHandler();

  @SuppressWarnings("unchecked") // Return type of method will be the actual return type.
  static Object getDefaultValue(Class clazz) {
    return lookupDefaultValue(clazz);
  }

  private static Map createDefaultValueMap() {
    Map map = new HashMap();
    map.put(boolean.class, false);
    map.put(byte.class, (byte) 0);
    map.put(char.class, '\u0000');
    map.put(double.class, (double) 0.0f);
    map.put(float.class, (float) 0.0f);
    map.put(int.class, 0);
    map.put(long.class, 0L);
    map.put(short.class, (short) 0);
    return map;
  }

  private static Object lookupDefaultValue(Class clazz) {
    return defaultValues.get(clazz);
  }

  /**
   * Creates a functional no operation.
   *
   * @param clazz Interface
   * @return No operation object.
   */
  public static Object createNoOpProxy(Class clazz) {
    ClassLoader classLoader = clazz.getClassLoader();
    return Proxy.newProxyInstance(classLoader, new Class[]{clazz}, defaultHandler);
  }

  private static class DefaultValueInvocationHandler implements InvocationHandler {
    @Override public Object invoke(Object proxy, Method method, Object[] args) {
      return getDefaultValue(method.getReturnType());
    }
  }
}
