// Stand-in for com.daimajia.swipe.interfaces.SwipeAdapterInterface (not served): the adapter names its rows' SwipeLayout id.
package com.daimajia.swipe.interfaces;

/**
 * Lacks the library's notifyDatasetChanged().
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
