package com.applovin.impl;

import android.view.View;

import app.binding.InfoCardBinding;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;
import app.recovery.list.SelectablePhotoAdapter;

/**
 * The project's own click listener of a file card (audio and document rows of the result lists),
 * under the name the list adapter gives it: the adapter's listener gets the file, or else the
 * card's check mark toggles the file's selection (kind 1).
 */
public final class AWoM_2 implements View.OnClickListener {
    public final SelectablePhotoAdapter adapter;
    public final LanguageItem item;
    public final InfoCardBinding binding;
    public final MediaGroup group;
    public final int kind;

    public AWoM_2(SelectablePhotoAdapter adapter, LanguageItem item, InfoCardBinding binding, MediaGroup group, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SelectablePhotoAdapter.OnItemSelectedListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemSelected(item);
            return;
        }
        adapter.toggleSelection(binding.cover, group, item);
    }
}
