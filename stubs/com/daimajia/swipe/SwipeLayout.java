// Stand-in for com.daimajia.swipe.SwipeLayout (not served): a row whose surface slides left to show the view added by addDrag.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    /**
     * Only Left and Right here; the library's DragEdge also has Top and Bottom.
     */
    public enum DragEdge { Left, Right }

    /**
     * Only onOpen and onClose here; the library's listener also has onStartOpen, onStartClose,
     * onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private View dragView;
    private boolean swipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    /**
     * The edge is ignored here, so the surface always slides left; the library uses the given
     * edge.
     */
    public void addDrag(DragEdge edge, View view) {
        dragView = view;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Jumps at once here; the library's open() animates.
     */
    public void open() {
        setOpen(true);
    }

    public void close() {
        setOpen(false);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private void setOpen(boolean value) {
        surface().setTranslationX(value && dragView != null ? -dragView.getWidth() : 0);
        if (showMode == ShowMode.PullOut && dragView != null) {
            dragView.setTranslationX(value ? 0 : dragView.getWidth());
        }
        if (open == value) return;
        open = value;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (value) listener.onOpen(this); else listener.onClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || dragView == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || dragView == null) return super.onTouchEvent(ev);
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float base = open ? -dragView.getWidth() : 0;
                surface().setTranslationX(Math.max(-dragView.getWidth(), Math.min(0, base + dx)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOpen(-surface().getTranslationX() > dragView.getWidth() / 2f);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
