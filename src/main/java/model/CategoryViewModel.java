/*
 * Holds a fixed list of category entries, a LiveData channel for results and the entry the user
 * has chosen. The list is built once, when the view model is created. `results` is the same object
 * as `mutableResults`, so values set on the mutable field reach observers of `results`.
 */
package model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.ListEntry;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringDecoder;

public final class CategoryViewModel extends ViewModel {
    /**
     * Holds twenty-seven entries, each built from two decoded strings and an optional list. Only
     * the nineteenth entry (three strings) and the twenty-third (one string) carry a list; every
     * other entry passes null. The `ArrayList` itself stays mutable, so callers can add or remove
     * entries even though the field reference is final.
     */
    @NotNull
    public final ArrayList<ListEntry> categories = CollectionsKt.arrayListOf(new ListEntry[]{
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""),
                    CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")})),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""),
                    CollectionsKt.listOf(StringDecoder.decode(""))),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null)});

    /**
     * Starts with no value, so observers receive nothing until a `TextTriple` is set or posted.
     */
    @NotNull
    public final MutableLiveData<TextTriple> mutableResults = new MutableLiveData();

    @NotNull
    public final MutableLiveData<TextTriple> results;

    /**
     * Stays null until some caller assigns an entry, so readers must handle the null case.
     */
    @Nullable
    public ListEntry selected;

    public CategoryViewModel() {
        // Aliases rather than copies, so both fields point at one `MutableLiveData` instance.
        this.results = this.mutableResults;
    }

}
