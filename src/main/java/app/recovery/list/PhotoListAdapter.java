/*
 * Binds a list of LanguageItem rows into views inflated from one layout. onCreateViewHolder looks
 * up six child views in turn and builds a RowItemBinding only when all are found; otherwise it
 * throws, naming the first id that failed. onBindViewHolder fills the texts from the item's name,
 * size and modification time, and shows the badge only in PREMIUM mode. Images come from Glide:
 * the item's own uri in PREVIEW and PREMIUM modes, or a drawable chosen by file extension in other
 * modes.
 */
package app.recovery.list;

import app.attest.AttestationHelper;
import app.binding.RowItemBinding;
import app.detail.ListenerAdapter;
import app.dispatch2.ClickHandler;
import app.filesharing.FileShareUtils;
import app.filesharing.LanguageItem;
import calsaRel.FileSizeFormatter;
import app.formats.ItemHolder;
import app.home.LanguageMode;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.mimeicons.Icon;
import com.bumptech.glide.request.RequestOptions;
import app.util.IntHasher;
import viewlookup.ViewLookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.priratec.recovery.valuesper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// Adapter for rows showing a file's name, size, date and a thumbnail or type icon.
public final class PhotoListAdapter extends RecyclerView.Adapter {

	public final Context context;
	/**
	 * Read by position only; a null entry makes onBindViewHolder stop after setting the badge.
	 */
	public final ArrayList items;
	/**
	 * Fixed at construction; it decides the badge and whether Glide loads the file or a type icon.
	 */
	public final LanguageMode filter;
	public ListenerAdapter listener;

	public PhotoListAdapter(ArrayList data, LanguageMode filter, Context context) {
		super();
		this.items = data;
		this.filter = filter;
		this.context = context;
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.ea, parent, false);
		// Id of the child view being looked up; named in the error if it is missing.
		int root = R.id.hf;

		// Each step sets root before its lookup, so when a lookup returns null, root still holds
		// that id; for example, a missing R.id.vh leaves root at R.id.vh.
		LinearLayout heart = (LinearLayout) ViewLookup.findById(R.id.hf, view);
		if (heart != null) {
			root = R.id.iu;
			ImageView iconView = (ImageView) ViewLookup.findById(R.id.iu, view);
			if (iconView != null) {
				root = R.id.vh;
				TextView firstText = (TextView) ViewLookup.findById(R.id.vh, view);
				if (firstText != null) {
					root = R.id.vi;
					TextView secondText = (TextView) ViewLookup.findById(R.id.vi, view);
					if (secondText != null) {
						root = R.id.vt;
						TextView thirdText = (TextView) ViewLookup.findById(R.id.vt, view);
						if (thirdText != null) {
							root = R.id.wn;
							TextView fourthText = (TextView) ViewLookup.findById(R.id.wn, view);
							if (fourthText != null) {
								ConstraintLayout rootLayout;
								RowItemBinding binder = new RowItemBinding(rootLayout = (ConstraintLayout) view, heart, iconView, firstText, secondText, thirdText, fourthText);
								PhotoListAdapter.PhotoViewHolder holder = new PhotoListAdapter.PhotoViewHolder(rootLayout);
								holder.binding = binder;
								// Attached once when the holder is created, so it stays on the
								// view across every later bind of that holder.
								rootLayout.setOnClickListener(new ClickHandler(3, this, holder));
								return holder;
							}
						}
					}
				}
			}
		}

		// Reached only when a lookup failed; getResourceName turns the id in root into its
		// resource name for the exception message.
		String resourceName = view.getResources().getResourceName(root);
		throw new NullPointerException(AttestationHelper.decode("").concat(resourceName));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		PhotoViewHolder h = (PhotoViewHolder) holder;
		RowItemBinding binder = h.binding;

		Context context = this.context;
		LanguageMode filter = this.filter;

		// The badge is set before the null check, so a recycled row gets the right badge even when
		// its item is null.
		if(filter == LanguageMode.PREMIUM) {
			binder.badge.setVisibility(View.VISIBLE);
		} else {
			binder.badge.setVisibility(View.GONE);
		}

		// A null entry ends binding here, leaving name, size, date and image from whatever item
		// this view showed before.
		Object clickView = this.items.get(position);
		if (clickView == null) {
			return;
		}

		LanguageItem item = (LanguageItem) clickView;
		binder.timestamp.setText(item.name);

		String fileSize = FileSizeFormatter.formatScaled(item.size);
		binder.title.setText(fileSize);

		long lastModified = item.modified;
		// A new formatter is built on each bind with the default locale, and Date reads modified
		// as epoch milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat(AttestationHelper.decode(""));
		Date resultDate = new Date(lastModified);
		String targetVal = sdf.format(resultDate);

		binder.subtitle.setText(targetVal);

		ImageView icon = binder.icon;
		// Preview and premium rows load the file itself; other rows show an icon for the file type.
		if(filter == LanguageMode.PREVIEW || filter == LanguageMode.PREMIUM) {
			Glide.with(icon)
					.load(item.uri)
					.apply(new RequestOptions().transform(new CenterCrop(),
							new RoundedCorners((int)IntHasher.dpToPixels(context, 12.0F))))
					.dontAnimate()
					.into(icon);
		} else {
			binder.root.setBackgroundResource(R.drawable.cr);

			RequestManager manager = Glide.with(icon);
			String extension = FileShareUtils.getExtension(item);

			// Generic file icon, used when no type matches the extension.
			int drawableIcon = R.drawable.fl;
			// Categories are compared, not modes, so any mode sharing LATIN's category uses the
			// ItemHolder table, where any match gives the single fk drawable rather than one per
			// type.
			if (this.filter.category == LanguageMode.LATIN.category) {
				for (ItemHolder entry : ItemHolder.values()) {
					if (entry.value.equals(extension)) {
						drawableIcon = R.drawable.fk;
						break;
					}
				}
			} else {
				// The first Icon whose mimeType equals the extension supplies its own drawable;
				// with no match, fl stays.
				for (Icon mimeIcon : Icon.values()) {
					if (mimeIcon.mimeType.equals(extension)) {
						drawableIcon = mimeIcon.drawableRes;
						break;
					}
				}
			}

			manager.load(drawableIcon)
					.apply(new RequestOptions().transform(new CenterCrop(),
							new RoundedCorners((int)IntHasher.dpToPixels(context, 12.0F))))
					.dontAnimate()
					.into(icon);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	// Holds the row's view binding.
	public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Set right after construction in onCreateViewHolder; onBindViewHolder reads it without a
		 * null check.
		 */
		public RowItemBinding binding;

		public PhotoViewHolder(View itemView) {
			super(itemView);
		}
	}
}
