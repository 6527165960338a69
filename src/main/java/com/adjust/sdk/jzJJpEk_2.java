/*
 * Declares a final class with no fields or methods of its own.
 */
package com.adjust.sdk;

public final class jzJJpEk_2 {}
