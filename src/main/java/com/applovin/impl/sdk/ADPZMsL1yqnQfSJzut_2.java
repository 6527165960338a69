/*
 * Declares an empty final class with no fields or behavior.
 */
package com.applovin.impl.sdk;

public final class ADPZMsL1yqnQfSJzut_2 {
}
