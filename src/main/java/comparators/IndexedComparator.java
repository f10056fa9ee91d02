package comparators;

import java.util.Comparator;

import model.ProfileInterface;

/**
 * One comparator for the app's sorted lists; kind 1 orders billing products by price (those
 * without a one-time offer last); kind 2 orders a profile's interfaces by interface name (those
 * whose interface is gone last).
 */
public final class IndexedComparator implements Comparator<Object> {

	public final int kind;
	public final Object target;

	public IndexedComparator(int kind) {
		this(kind, null);
	}

	public IndexedComparator(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public int compare(Object first, Object second) {
		if (kind == 1) {
			k2.g_2 offerA = ((k2.i_2) first).a();
			k2.g_2 offerB = ((k2.i_2) second).a();
			if (offerA == null || offerB == null) return offerA == null ? (offerB == null ? 0 : 1) : -1;
			return Long.compare(offerA.c, offerB.c);
		}
		ProfileInterface interfaceA = (ProfileInterface) first;
		ProfileInterface interfaceB = (ProfileInterface) second;
		String nameA = interfaceA.interfaceItem == null ? null : interfaceA.interfaceItem.name;
		String nameB = interfaceB.interfaceItem == null ? null : interfaceB.interfaceItem.name;
		if (nameA == null || nameB == null) return nameA == null ? (nameB == null ? 0 : 1) : -1;
		return nameA.compareToIgnoreCase(nameB);
	}
}
