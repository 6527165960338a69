/*
 * Holds one JSON-described entry (its name, its description and a precomputed existence flag) and
 * offers a static check of a version against optional bounds.
 */
package com.applovin.impl;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class l1 {
    private final String b;
    private final String a;
    private final boolean c;

    public l1(JSONObject json, com.applovin.impl.sdk.l_2 sdk) {
        this.a = JsonUtils.getString(json, "name", "");
        this.b = JsonUtils.getString(json, "description", "");
        // The list key takes priority; only when existence_classes is absent is the single
        // existence_class string checked instead.
        List nameParts = JsonUtils.getList(json, "existence_classes", null);
        if (nameParts != null) {
            this.c = t7.a(nameParts);
        } else {
            this.c = t7.a(JsonUtils.getString(json, "existence_class", ""));
        }
    }

    // True when the version is empty or lies within the given bounds; a null bound is not checked
    public static boolean a(String version, String minVersion, String maxVersion) {
        // A null or empty version is accepted at once, without checking either bound.
        boolean symmetricMismatch = true;
        if (TextUtils.isEmpty((CharSequence)version)) {
            return symmetricMismatch;
        } else if (minVersion != null && t7.a(minVersion, version) == 1) {
            return false;
        } else if (maxVersion != null && t7.a(maxVersion, version) == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns field b, which holds the description, not the name.
     */
    public String a() {
        return this.b;
    }

    /**
     * Returns field a, which holds the name.
     */
    public String b() {
        return this.a;
    }

    public boolean c() {
        return this.c;
    }
}
