package collectionutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Kotlin's CollectionsKt.toList: a copy of the elements in iteration order.
 */
public final class ListUtils {

	private ListUtils() {
	}

	public static List toList(Iterable elements) {
		List copy = new ArrayList();
		for (Object element : elements) copy.add(element);
		return copy;
	}
}
