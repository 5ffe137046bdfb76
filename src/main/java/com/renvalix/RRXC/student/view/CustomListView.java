package com.renvalix.RRXC.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that reports touches landing outside every item, such as empty space below the last
 * row.
 */
public class CustomListView extends ListView {
    
    public interface OnTouchInvalidPositionListener {
        /**
         * Called with the masked action of a touch that hits no list item.
         */
        boolean onTouchInvalidPosition(int action);
    }
    
    private OnTouchInvalidPositionListener mTouchInvalidPosListener;
    
    public CustomListView (Context context) {
        super(context);
    }
    
    public CustomListView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CustomListView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Register a callback to be invoked when a touch hits no list item.
     * @param listener the listener to attach to this view
     */
    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener 
            listener) {
        mTouchInvalidPosListener = listener;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, it behaves as a plain ListView.
        if (mTouchInvalidPosListener == null) {
            return super.onTouchEvent(event);
        }

        // Same rule as View for a disabled view: it takes the touch if clickable but acts on
        // nothing.
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }
        int position = pointToPosition((int) event.getX(), 
                (int) event.getY());
        // super still gets the event so scrolling and pressed state stay consistent. The
        // listener's result decides whether the event counts as consumed.
        if (position == INVALID_POSITION) {
            super.onTouchEvent(event);
            return mTouchInvalidPosListener.onTouchInvalidPosition(
                    event.getActionMasked());
        }
        
        boolean result = super.onTouchEvent(event);
        return result;
    }
}
