// Stand-in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl (not served): keeps which recycler rows are open.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {

    private final SwipeAdapterInterface swipeAdapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        swipeAdapter = (SwipeAdapterInterface) adapter;
    }

    public void bindView(View view, int position) {
        SwipeLayout layout = view.findViewById(swipeAdapter.getSwipeLayoutResourceId(position));
        if (layout.getTag() == null) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout l) {
                    if (mode == Attributes.Mode.Single) closeAllExcept(l);
                    openPositions.add((Integer) l.getTag());
                }

                @Override
                public void onClose(SwipeLayout l) {
                    openPositions.remove((Integer) l.getTag());
                }
            });
        }
        // Position goes in the layout's plain view tag, overwriting any tag the app set there; the
        // library keeps its state under a keyed tag.
        layout.setTag(position);
        shownLayouts.add(layout);
        if (openPositions.contains(position)) layout.open(); else layout.close();
    }

    private SwipeLayout layoutAt(int position) {
        for (SwipeLayout layout : shownLayouts) {
            if (Integer.valueOf(position).equals(layout.getTag())) return layout;
        }
        return null;
    }

    @Override
    public void openItem(int position) {
        SwipeLayout layout = layoutAt(position);
        // Opens an on-screen row directly without notifying the adapter, unlike the library, which
        // records the position and calls for a rebind.
        if (layout != null) layout.open(); else openPositions.add(position);
    }

    @Override
    public void closeItem(int position) {
        SwipeLayout layout = layoutAt(position);
        if (layout != null) layout.close();
        openPositions.remove(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : new ArrayList<>(shownLayouts)) {
            if (shown != layout) shown.close();
        }
        openPositions.clear();
        if (layout != null && layout.isOpen()) openPositions.add((Integer) layout.getTag());
    }

    @Override
    public void closeAllItems() {
        closeAllExcept(null);
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(openPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout layout : shownLayouts) {
            if (layout.isOpen()) open.add(layout);
        }
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }
}
