/*
 * Converts between comma-separated text and lists of Double. Null or unparsable input gives an
 * empty list or empty string instead of an exception.
 */
package app.core3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class DoubleListCodec {
	public static List parseDoubleList(String input) {
		try {
			if (input != null) {
				Iterable parts = StringsKt.split(input, new String[]{","}, false, 0);
				if (parts != null) {
					ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
					for (String part : (Iterable<String>) parts) {
						// One bad part empties the whole result: "1.5,2" gives [1.5, 2.0], but
						// "1,,2" hits parseDouble("") and the catch returns the empty list.
						list.add(Double.valueOf(Double.parseDouble(part)));
					}
					return list;
				}
			}
			return EmptyList.INSTANCE;
		} catch (Exception e) {
			return EmptyList.INSTANCE;
		}
	}

	public static String joinDoubles(List values) {
		try {
			if (values != null) {
				// A limit of -1 means no truncation, so the "..." marker never appears. For
				// example, [1.5, 2.0] becomes "1.5,2.0".
				String text = CollectionsKt.joinToString(values, ",", "", "", -1, "...", null);
				if (text != null) {
					return text;
				}
			}
			return "";
		} catch (Exception e) {
			return "";
		}
	}
}
