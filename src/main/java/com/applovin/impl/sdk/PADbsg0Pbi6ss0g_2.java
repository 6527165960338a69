/*
 * Declares an empty final class with no fields or behavior.
 */
package com.applovin.impl.sdk;

public final class PADbsg0Pbi6ss0g_2 {
}
