/*
 * ListView that never intercepts touches from its children, yet still feeds DOWN and CANCEL to its
 * own scrolling logic so it tracks where a gesture starts and ends. Because onTouchEvent always
 * returns true, the list keeps receiving the rest of any gesture that reaches it, which keeps
 * drags in it from going to its parent.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class VerticalListview extends ListView {
    public VerticalListview(Context ctx) {
        super(ctx);

    }

    public VerticalListview(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public VerticalListview(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // The DOWN event is passed to the list's own touch handling while children still
            // receive it.
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:

                return false;
            default:

                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // Returning true claims the gesture whatever the superclass returned.
        return true;
    }
}
