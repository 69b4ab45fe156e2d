package androidx.recyclerview.widget;

/**
 * Stand-in for the list's default item animator: the stand-in list animates nothing.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
