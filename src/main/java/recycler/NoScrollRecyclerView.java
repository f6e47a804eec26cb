/*
 * RecyclerView subclass that turns off its own touch handling and vertical scrolling by returning
 * false from three overrides.
 */
package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Ignores all touch input and never scrolls vertically.
public final class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false here and from onInterceptTouchEvent means the list itself handles no
     * gesture; events still reach child views, and unhandled ones go back to the parent.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Returns false for every direction, up or down, so code that checks before scrolling, such as
     * a nested scroll parent, treats the list as unable to scroll.
     */
    @Override
    public final boolean canScrollVertically(int dir) {
        return false;
    }

}
