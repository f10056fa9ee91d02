/*
 * Manages a list-valued entry of an object, addressed by the long j, which is read through wm.m
 * and written back through wm.v. a and c need a list they can append to, so they call d to swap an
 * unmodifiable or undersized list for a growable one. b goes the other way and stores a fixed form
 * of the entry. c appends the second object's list onto the first object's list.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ll extends nl {
	/**
	 * Runtime class of Collections' unmodifiable wrapper, used to recognise entries that have to
	 * be copied before anything is appended.
	 */
	public static final Class<?> c = Collections.unmodifiableList(Collections.emptyList()).getClass();

	/**
	 * Returns the list stored at the given offset of the object, replacing it with a
	 * mutable list that has room for {@code i} more elements where needed.
	 */
	public static <L> List<L> d(int i, long j, Object object) {
		List<L> list = (List) wm.m(j, object);
		// An empty entry is always replaced by a new list of the matching kind sized for i
		// elements, even if the old one was already mutable.
		if (list.isEmpty()) {
			List<L> list2 = list instanceof zzhat ? new zzhas(i) : ((list instanceof bm) && (list instanceof zzhah)) ? ((zzhah) list).e(i) : new ArrayList<>(i);
			wm.v(j, object, list2);
			return list2;
		}
		if (c.isAssignableFrom(list.getClass())) {
			// Example: an unmodifiable list of 3 elements with i = 10 becomes an ArrayList with
			// capacity 13 holding the same elements.
			ArrayList arrayList = new ArrayList(list.size() + i);
			arrayList.addAll(list);
			wm.v(j, object, arrayList);
			return arrayList;
		}
		if (list instanceof zzhdc) {
			zzhas copy = new zzhas(list.size() + i);
			copy.addAll(copy.size(), (zzhdc) list);
			wm.v(j, object, copy);
			return copy;
		}
		if ((list instanceof bm) && (list instanceof zzhah)) {
			zzhah typedList = (zzhah) list;
			// When zzc() is true the list is returned as is; otherwise e(size + i) builds a
			// replacement, which is stored in its place.
			if (typedList.zzc()) {
				return list;
			}
			zzhah grown = typedList.e(list.size() + i);
			wm.v(j, object, grown);
			return grown;
		}
		return list;
	}

	@Override
	public final List a(long j, Object object) {
		// Calls from a always reserve room for 10 more elements.
		return d(10, j, object);
	}

	@Override
	public final void b(long j, Object object) {
		Object unmodifiableList;
		List list = (List) wm.m(j, object);
		if (list instanceof zzhat) {
			unmodifiableList = ((zzhat) list).zzd();
		} else if (c.isAssignableFrom(list.getClass())) {
			// An entry that is already an unmodifiable wrapper is left unchanged.
			return;
		} else {
			if ((list instanceof bm) && (list instanceof zzhah)) {
				zzhah typedList = (zzhah) list;
				if (typedList.zzc()) {
					typedList.zzb();
					return;
				}
				return;
			}
			// A list of any other kind is wrapped, and the wrapper replaces it in the entry.
			unmodifiableList = Collections.unmodifiableList(list);
		}
		wm.v(j, object, unmodifiableList);
	}

	@Override
	public final void c(long j, Object object, Object object2) {
		List list = (List) wm.m(j, object2);
		List merged = d(list.size(), j, object);
		int size = merged.size();
		int size2 = list.size();
		// If the first object's list is empty, the second object's list instance itself is stored,
		// so both objects then share it. With [a] and [b, c], the first object ends up holding [a,
		// b, c].
		if (size > 0 && size2 > 0) {
			merged.addAll(list);
		}
		if (size > 0) {
			list = merged;
		}
		wm.v(j, object, list);
	}
}
