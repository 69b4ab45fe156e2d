package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the list's linear layout manager: it only carries the orientation to the list.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * reverseLayout and the context are ignored, unlike in the library.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
