package model;

import androidx.lifecycle.OBjadZ_2;
import androidx.lifecycle.zz57zF4z2cBA3YUleGr_2;

import java.util.ArrayList;

import app.model.ListEntry;

import kotlin.collections.JdFFZdr8nuRwDwiJyw4c_2;
import kotlin.collections.SHy3j4G1so1YPIZwv_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringDecoder;

public final class CategoryViewModel extends OBjadZ_2 {
    @NotNull
    public final ArrayList categories = JdFFZdr8nuRwDwiJyw4c_2.ADPZMsL1yqnQfSJzut(new ListEntry[]{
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
                    JdFFZdr8nuRwDwiJyw4c_2.QSRlMAQDb(new String[]{StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")})),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""),
                    SHy3j4G1so1YPIZwv_2.Hi(StringDecoder.decode(""))),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null),
            new ListEntry(StringDecoder.decode(""), StringDecoder.decode(""), null)});

    @NotNull
    public final zz57zF4z2cBA3YUleGr_2<TextTriple> mutableResults = new zz57zF4z2cBA3YUleGr_2();

    @NotNull
    public final zz57zF4z2cBA3YUleGr_2<TextTriple> results;

    @Nullable
    public ListEntry selected;

    public CategoryViewModel() {
        this.results = this.mutableResults;
    }

}
