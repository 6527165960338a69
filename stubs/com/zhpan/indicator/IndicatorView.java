// Stand-in for the zhpan page-indicator view (com.zhpan.indicator, not served on Maven Central): one dot per
// page of a ViewPager2, the current one in the checked colour. Its options keep the names the code uses:
// L holds the two slider widths (QSRlMAQDb, ADPZMsL1yqnQfSJzut) and the gap between sliders (ylgpq7LWQ1pi8m).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    public static final class Options {
        public float QSRlMAQDb;
        public float ADPZMsL1yqnQfSJzut;
        public float ylgpq7LWQ1pi8m;
        public int checkedColor = Color.DKGRAY;
        public int normalColor = Color.LTGRAY;
    }

    public final Options L = new Options();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedColor(int color) {
        L.checkedColor = color;
        invalidate();
    }

    public void setupWithViewPager(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        pageCount = adapter != null ? adapter.getItemCount() : 0;
        currentPage = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = Math.max(L.QSRlMAQDb, L.ADPZMsL1yqnQfSJzut);
        float radius = width / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? L.checkedColor : L.normalColor);
            canvas.drawCircle(radius + i * (width + L.ylgpq7LWQ1pi8m), getHeight() / 2f, radius, paint);
        }
    }
}
