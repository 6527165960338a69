/*
 * Passes each touch on its view straight to the given ViewPager2 and always reports the event as
 * consumed, exactly as HandlerContinuation does.
 */
package AlriTix;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import kotlin.reflect.KProperty;

public final class PagerTouchForwarderCopy implements View.OnTouchListener {
    public final ViewPager2 pager;

    public PagerTouchForwarderCopy(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KProperty<Object>[] properties = GuideActivity.delegatedProperties;
        this.pager.dispatchTouchEvent(motionEvent);
        // Returning true keeps the touched view from handling the event itself.
        return true;
    }
}
