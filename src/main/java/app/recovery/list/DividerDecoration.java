package app.recovery.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attest.AttestationHelper;
import app.util.IntHasher;

// Draws a thin divider line above every header row except the first one.
public final class DividerDecoration extends RecyclerView.ItemDecoration {

	public final Context context;

	public final int endInsetDp; // end of line
	public final int startInsetDp; // start of line
	// Space above a header; the offset added above it is twice this value.
	public final int topOffset;

	public final ColorDrawable dividerDrawable;

	public DividerDecoration(Context context) {
		super();
		this.context   = context;

		startInsetDp = 21;
		endInsetDp   = 5;
		topOffset    = (int) IntHasher.dpToPixels(context, 6.0F);

		int cl = Color.parseColor(AttestationHelper.decode("bnave3uqig=="));
		dividerDrawable = new ColorDrawable(cl);
	}


	@Override
	public void getItemOffsets(@NonNull Rect offset, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(offset, view, parent, state);

		RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
		if (!(vh instanceof SelectablePhotoAdapter.HeaderViewHolder)) {
			return;
		}

		// The first header gets no extra space.
		int index = parent.getChildAdapterPosition(view);
		if (index == 0) {
			return;
		}

		offset.set(0, topOffset * 2, 0, 0);
	}


	@Override
	public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDraw(canvas, parent, state);
		LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
		Context context = parent.getContext();

		// Nothing to draw without a layout manager or children.
		if (lm == null || lm.getChildCount() == 0) {
			return;
		}

		final float dividerHeight = IntHasher.dpToPixels(context, 0.5F);
		float startX = IntHasher.dpToPixels(context, startInsetDp);
		float endX   = IntHasher.dpToPixels(context, endInsetDp);
		int   viewCount = parent.getChildCount();

		for (int i = 0; i < viewCount; i++) {
			View childView = parent.getChildAt(i);
			RecyclerView.ViewHolder holder = parent.getChildViewHolder(childView);

			if (!(holder instanceof SelectablePhotoAdapter.HeaderViewHolder)) {
				continue;
			}

			// Skip the first header.
			if (parent.getChildAdapterPosition(childView) == 0) {
				continue;
			}

			ViewGroup.MarginLayoutParams layoutParams
					= (RecyclerView.LayoutParams) childView.getLayoutParams();

			// The line sits in the space left above the header, inset from both sides.
			float dividerY = childView.getTop() - layoutParams.topMargin - topOffset;
			float margin   = childView.getLeft() - layoutParams.leftMargin + startX;
			float gapRight = childView.getRight() + layoutParams.rightMargin - endX;

			dividerDrawable.setBounds(
					(int) margin,
					(int) dividerY,
					(int) gapRight,
					(int) (dividerY + dividerHeight)
			);
			dividerDrawable.draw(canvas);
		}
	}
}
