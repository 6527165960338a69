/*
 * Holds a singleton and a static MethodSet slot for three reflected Method handles, plus a shared
 * empty set.
 */
package app.coroutines2;

import java.lang.reflect.Method;

public final class ReflectionCache {
	public static final ReflectionCache INSTANCE = new ReflectionCache();
	public static final MethodSet EMPTY_METHODS = new MethodSet(null, null, null);
	/**
	 * Starts null, which differs from EMPTY_METHODS, a non-null set whose three handles are all
	 * null.
	 */
	public static MethodSet cachedMethods;

	public static final class MethodSet {
		public final Method getCallerMethod;
		public final Method getNextMethod;
		public final Method getLineMethod;

		public MethodSet(Method getCallerMethod, Method getNextMethod, Method getLineMethod) {
			this.getCallerMethod = getCallerMethod;
			this.getNextMethod = getNextMethod;
			this.getLineMethod = getLineMethod;
		}
	}
}
