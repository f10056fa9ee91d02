package com.google.android.gms.internal.ads;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Stand-in for the ads SDK's protobuf UnsafeUtil (wm): m reads and v writes an object field at a
 * field offset, through sun.misc.Unsafe.
 */
public final class wm {

	private static final Unsafe UNSAFE;

	static {
		try {
			Field field = Unsafe.class.getDeclaredField("theUnsafe");
			field.setAccessible(true);
			UNSAFE = (Unsafe) field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static Object m(long offset, Object object) {
		return UNSAFE.getObject(object, offset);
	}

	public static void v(long offset, Object object, Object value) {
		UNSAFE.putObject(object, offset, value);
	}
}
