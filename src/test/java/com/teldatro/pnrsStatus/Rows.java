/*
 * Static helpers that read the text shown on a screen or in a given row of a RecyclerView.
 */
package com.teldatro.pnrsStatus;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Reads what a screen and the rows of its lists show.
 */
public final class Rows {

    private Rows() {
    }

    /**
     * A RecyclerView only creates row views once it is laid out. row measures the list at exactly
     * 1080 wide and at most 20000 high, lays it out at that size, then asks the layout manager for
     * the view. A position that was not laid out yields null.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The found view is cast to TextView: a missing id gives a NullPointerException, and a view
     * that is not a TextView gives a ClassCastException.
     */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
