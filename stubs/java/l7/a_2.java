package l7;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Kotlin's CollectionsKt (minified): X is listOf(element).
 */
public final class a_2 {

	private a_2() {
	}

	public static List X(Object element) {
		return Collections.singletonList(element);
	}
}
