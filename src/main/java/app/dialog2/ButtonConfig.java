/*
 * Bundles a light and a dark color with a predicate over Resources; the constructor stores all
 * three as given, and Presets holds no members.
 */
package app.dialog2;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

// Describes two colors and a predicate on the resources.
public final class ButtonConfig {
	public final int lightColor;
	public final int darkColor;
	/**
	 * The constructor takes a raw Function1 and stores it here without a type check.
	 */
	public final Function1<Resources, Boolean> predicate;

	public ButtonConfig(int lightColor, int darkColor, Function1 predicate){
		this.lightColor = lightColor;
		this.darkColor  = darkColor;
		this.predicate  = predicate;
	}

	public final static class Presets {

	}
}
