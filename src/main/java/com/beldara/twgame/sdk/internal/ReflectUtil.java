/*
 * Reflection helpers that look up a class by name, then invoke a declared method or read a public
 * field, returning null instead of throwing. Every exception, such as a missing class or member,
 * an access error or an invocation error, is caught and passed to Logger.debug. A null result can
 * therefore mean either a failure or a genuine null value.
 */
package com.beldara.twgame.sdk.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

    public static final String TAG = "ReflectUtil";

    public static Object invokeStaticMethod(String className, String methodName,
                                            Class<?>[] parameterTypes, Object... params) {
        try {
            Class<?> test = Class.forName(className);
            if (test != null) {
                // getDeclaredMethod finds methods declared on that exact class, private ones
                // included but not inherited ones; setAccessible lets private ones be called.
                Method meth = test.getDeclaredMethod(methodName, parameterTypes);
                if (meth != null) {
                    meth.setAccessible(true);
                    // The null receiver only works for static methods; an instance method throws
                    // here and the caller gets null.
                    return meth.invoke(null, params);
                }
            }
        } catch (Exception e) {
            Logger.debug("invokeStaticMethod got Exception:", e.getMessage());
        }
        return null;
    }

    public static Object invokeMethod(String className, String methodName,
                                      Object o, Class<?>[] parameterTypes,
                                      Object... params) {
        // A null target returns null before any lookup.
        if (o == null) {
            return null;
        }
        try {
            Class<?> test = Class.forName(className);
            if (test != null) {
                Method meth = test.getDeclaredMethod(methodName, parameterTypes);
                if (meth != null) {
                    meth.setAccessible(true);
                    return meth.invoke(o, params);
                }
            }
        } catch (Exception e) {
            Logger.debug("invokeStaticMethod got Exception:", e.getMessage());
        }
        return null;
    }

    public static final Object getStaticField(String className, String name) {
        try {
            Class<?> test = Class.forName(className);
            if (test != null) {
                // getField sees only public fields, inherited ones included, unlike the
                // declared-method lookup above.
                Field f = test.getField(name);
                if (f != null) {
                    // The argument is ignored for static fields; an instance field name makes get
                    // throw, which yields null.
                    return f.get("");
                }
            }
        } catch (Exception e) {
            Logger.debug("getStaticField got Exception:", e.getMessage());
        }
        return null;
    }

    public static final Object getField(String className, Object o, String name) {
        if (o == null) {
            return null;
        }
        try {
            Class<?> test = Class.forName(className);
            if (test != null) {
                Field f = test.getField(name);
                if (f != null) {
                    return f.get(o);
                }
            }
        } catch (Exception e) {
            Logger.debug("getStaticField got Exception:", e.getMessage());
        }
        return null;
    }
}
