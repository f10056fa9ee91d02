package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import sun.misc.Unsafe;

public class ListFieldSchemaTest {

	static class Message {
		List items = new ArrayList();
	}

	/**
	 * ll addresses the list field by its raw offset, which only Unsafe provides.
	 */
	static long offset() throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		return ((Unsafe) theUnsafe.get(null)).objectFieldOffset(Message.class.getDeclaredField("items"));
	}

	@Test
	public void readsReplacesFreezesAndMergesTheListInTheField() throws Exception {
		long offset = offset();
		ll schema = new ll();
		Message a = new Message();
		List empty = a.items;

		// Even a mutable default list is replaced on first access; later calls return that same
		// list.
		List fresh = schema.a(offset, a);
		assertNotSame(empty, fresh);
		assertSame(fresh, a.items);
		fresh.add("x");
		assertSame(fresh, schema.a(offset, a));

		schema.b(offset, a);
		assertThrows(UnsupportedOperationException.class, () -> a.items.add("y"));
		List thawed = schema.a(offset, a);
		thawed.add("y");
		assertEquals(List.of("x", "y"), a.items);

		Message b = new Message();
		b.items.add("z");
		schema.c(offset, a, b);
		assertEquals(List.of("x", "y", "z"), a.items);

		// A frozen zzhas is wrapped in zzhdc, and it becomes a zzhas again once it is mutated.
		Message lazy = new Message();
		lazy.items = new zzhas(1);
		lazy.items.add("s");
		schema.b(offset, lazy);
		assertTrue(lazy.items instanceof zzhdc);
		schema.a(offset, lazy).add("t");
		assertEquals(List.of("s", "t"), lazy.items);
		assertTrue(lazy.items instanceof zzhas);
	}
}
