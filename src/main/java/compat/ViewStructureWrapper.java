/*
 * A stateless singleton that forwards child-count, child-creation, id and dimension calls to a
 * ViewStructure.
 */
package compat;

import android.view.ViewStructure;

public final class ViewStructureWrapper {
	public static final ViewStructureWrapper INSTANCE = new ViewStructureWrapper();
	public final int addChildCount(ViewStructure viewStructure, int count) {
		// Returns the index of the first new slot; the new children then use indexes from that
		// value up to that value plus count minus one in newChildView.
		return viewStructure.addChildCount(count);
	}

	public final ViewStructure newChildView(ViewStructure viewStructure, int index) {
		return viewStructure.newChild(index);
	}

	public final void setViewId(ViewStructure viewStructure, int id, String packageName, String typeName, String entryName) {
		viewStructure.setId(id, packageName, typeName, entryName);
	}

	/**
	 * setDimens takes left, top, scrollX, scrollY, width and height in that order, which matches
	 * the parameter order here.
	 */
	public final void setDimensions(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
		viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
	}
}
