/*
 * Attaches listeners to one RecyclerView and turns each callback into a B4A event. Each Add or Set
 * method builds an anonymous listener whose methods call callsub with the caller's event prefix
 * and a fixed callback name. It registers the listener on the stored view and returns it, so the
 * caller can later pass it to the matching Remove method. callsub raises the event only when the
 * host defines the sub. Listeners that must return a value fall back to false when none comes
 * back.
 */
package com.sylavio.freerv.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

public class Listeners {
    RecyclerView rv;

    public Listeners(RecyclerView rv) {
        this.rv = rv;
    }

    /**
     * An index of -1 appends the decoration after the existing ones. Any other index inserts it at
     * that position in the decoration list.
     */
    public ItemOffsets AddItemOffsets(BA ba, String EventName, int index) {
        ItemOffsets data = new ItemOffsets(ba, EventName.toLowerCase(BA.cul));
        if (index == -1) {
            rv.addItemDecoration(data);
        } else {
            rv.addItemDecoration(data, index);
        }
        return data;
    }

    public RecyclerView.OnChildAttachStateChangeListener AddOnChildAttachStateChangeListener(final BA ba, final String EventName) {

        RecyclerView.OnChildAttachStateChangeListener l = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Raised as "<prefix>_onchildviewattachedtowindow" with the view as its only
                // argument.
                callsub(ba, EventName, "onChildViewAttachedToWindow", view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                callsub(ba, EventName, "onChildViewDetachedFromWindow", view);
            }
        };
        rv.addOnChildAttachStateChangeListener(l);
        return l;
    }

    public RecyclerView.OnItemTouchListener AddOnItemTouchListener(final BA ba, final String EventName) {

        RecyclerView.OnItemTouchListener l = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The action code and coordinates are passed next to the raw MotionEvent. A
                // handler returning true takes over the gesture, so the events that follow go to
                // onTouchEvent.
                Object o = callsub(ba, EventName, "onInterceptTouchEvent", e.getAction(), e.getX(), e.getY(), e);
                // A missing sub or a null result means no interception.
                return (o != null) ? (Boolean) o : false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                callsub(ba, EventName, "onRequestDisallowInterceptTouchEvent", disallowIntercept);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                callsub(ba, EventName, "onTouchEvent", e.getAction(), e.getX(), e.getY(), e);
            }
        };
        rv.addOnItemTouchListener(l);
        return l;
    }


    public RecyclerView.OnScrollListener AddOnScrollListener(final BA ba, final String EventName) {
        RecyclerView.OnScrollListener l = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // newState is RecyclerView's scroll state constant, passed on unchanged.
                callsub(ba, EventName, "onScrollStateChanged", newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                callsub(ba, EventName, "onScrolled", dx, dy);
            }
        };
        rv.addOnScrollListener(l);
        return l;
    }

    public RecyclerView.OnFlingListener SetOnFlingListener(final BA ba, final String EventName) {
        RecyclerView.OnFlingListener l = new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Returning true tells RecyclerView the fling was handled. A missing handler
                // yields false, which leaves the fling to RecyclerView's default handling.
                Object o = callsub(ba, EventName, "onFling", velocityX, velocityY);
                return (o != null) ? (Boolean) o : false;
            }
        };
        rv.setOnFlingListener(l);
        return l;
    }

    public void ClearOnScrollListeners() {
        rv.clearOnScrollListeners();
    }

    public void ClearOnChildAttachStateChangeListeners() {
        rv.clearOnChildAttachStateChangeListeners();
    }

    public void RemoveOnChildAttachStateChangeListener(RecyclerView.OnChildAttachStateChangeListener l) {
        rv.removeOnChildAttachStateChangeListener(l);
    }

    public void RemoveOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        rv.removeOnItemTouchListener(listener);
    }

    public void RemoveOnScrollListener(RecyclerView.OnScrollListener listener) {
        rv.removeOnScrollListener(listener);
    }


    /**
     * Builds the sub name by lowercasing both parts and joining them with an underscore, so prefix
     * "MyRV" and "onScrolled" become "myrv_onscrolled". The RecyclerView is the event sender and p
     * is the argument array. Returns the sub's return value, or null when the sub is not defined.
     */
    private Object callsub(BA ba, String EventName, String SubName, Object... p) {
        if (ba.subExists(EventName.toLowerCase(BA.cul) + "_" + SubName.toLowerCase(BA.cul))) {
            return ba.raiseEvent(rv, EventName.toLowerCase(BA.cul) + "_" + SubName.toLowerCase(BA.cul), p);
        }
        return null;

    }
}
