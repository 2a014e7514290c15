/*
 * Changes a view's scrollbar drawables, alpha and track flags by calling methods on an internal
 * scrollbar object through reflection. The constructor fetches that object once from the given
 * view and keeps it. Each setter or getter then looks up a method of a fixed name on the object's
 * class, makes it accessible, invokes it and restores the flag. Invocation errors are printed and
 * swallowed, so a failed getter returns false.
 */
package com.sylavio.freerv.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScrollBarSettings {
    /**
     * Held for the object's lifetime, and null when the constructor's lookup failed.
     */
    Object scrollBar;
    public ScrollBarSettings(View myView){
        scrollBar = getScrollBar(myView);
    }

    public Object getScrollBar(View myView) {
        try {
            // Reads the field mScrollCache declared on View, then the public scrollBar field of
            // that object. Because getDeclaredField looks on View itself, this works for any
            // subclass instance. Any exception, including a missing field or a null cache object,
            // is printed, and null is returned.
            Field mScrollCacheField = View.class.getDeclaredField("mScrollCache");
            mScrollCacheField.setAccessible(true);
            Object mScrollCache = mScrollCacheField.get(myView);

            Field scrollBarField = mScrollCache.getClass().getField("scrollBar");
            scrollBarField.setAccessible(true);
            return scrollBarField.get(mScrollCache);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Method getMethod(String method, Class<?>... parameterTypes) {
        try {
            // getDeclaredMethod finds only methods declared on the scrollbar's runtime class, not
            // inherited ones. It needs exact parameter types, so Drawable setters are looked up
            // with Drawable.class and int setters with int.class.
            return scrollBar.getClass().getDeclaredMethod(method, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void setVerticalThumbDrawable(Drawable Drawable){

        Method m = getMethod("setVerticalThumbDrawable", Drawable.class);

        // Saves the current accessibility so it can be put back after the call. The restore runs
        // whether or not the invocation throws one of the caught exceptions.
        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            // The drawable is the single argument. The other three drawable setters repeat this
            // pattern with a different method name.
            m.invoke(scrollBar, Drawable);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);

    }


    public void setVerticalTrackDrawable(Drawable Drawable){

        Method m = getMethod("setVerticalTrackDrawable", Drawable.class);

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            m.invoke(scrollBar, Drawable);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);

    }


    public void setHorizontalThumbDrawable(Drawable Drawable){

        Method m = getMethod("setHorizontalThumbDrawable", Drawable.class);

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            m.invoke(scrollBar, Drawable);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);

    }

    public void setHorizontalTrackDrawable(Drawable Drawable){

        Method m = getMethod("setHorizontalTrackDrawable", Drawable.class);

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            m.invoke(scrollBar, Drawable);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);

    }

    public void setAlpha(int value){

        Method m = getMethod("setAlpha", int.class);

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            // The int is boxed for invoke and unboxed again to the method's int parameter.
            m.invoke(scrollBar, value);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);

    }

    public void setAlwaysDrawHorizontalTrack(boolean value){

        Method m = getMethod("setAlwaysDrawHorizontalTrack", boolean.class);

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            m.invoke(scrollBar, value);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);

    }

    public void setAlwaysDrawVerticalTrack(boolean value){

        Method m = getMethod("setAlwaysDrawVerticalTrack", boolean.class);

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            m.invoke(scrollBar, value);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);

    }
    public boolean getAlwaysDrawVerticalTrack(){

        boolean val=false;

        Method m = getMethod("getAlwaysDrawVerticalTrack");

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            // The Boolean result is unboxed, and val stays false when the invocation fails.
            val = (boolean) m.invoke(scrollBar);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);
        return val;
    }
    /**
     * Mirrors the vertical getter for the horizontal track and returns false on failure.
     */
    public boolean getAlwaysDrawHorizontalTrack(){

        boolean val=false;

        Method m = getMethod("getAlwaysDrawHorizontalTrack");

        boolean isAccessible = m.isAccessible();
        m.setAccessible(true);
        try {
            val = (boolean) m.invoke(scrollBar);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        m.setAccessible(isAccessible);
        return val;
    }
}
