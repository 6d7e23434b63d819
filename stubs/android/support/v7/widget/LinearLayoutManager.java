package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library v7 layout manager: the stand-in list is always vertical. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Does nothing; the real manager lays out the rows.
     */
    public LinearLayoutManager(Context context) {
    }
}
