/*
 * Exposes an enum array as a read-only List whose lookups use ordinals instead of scanning.
 * contains and indexOf read the slot at the element's ordinal and compare by identity, which
 * relies on entries[i] having ordinal i. lastIndexOf gives the same answer as indexOf.
 */
package collections.enums;

import kotlin.collections.AbstractList;

import util.MacUtils;

import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        MacUtils.checkNotNullParameter("element", element);
        int ordinal = element.ordinal();
        Enum entry = null;
        Enum[] enumArr = this.entries;
        MacUtils.checkNotNullParameter("<this>", enumArr);
        // An ordinal past the array, for example 5 with three entries, leaves entry null, so the
        // result is false; an enum of another type with an in-range ordinal fails the identity
        // test the same way.
        if (ordinal >= 0 && ordinal <= enumArr.length - 1) {
            entry = enumArr[ordinal];
        }
        return entry == element;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (index >= 0 && index < length) {
            return enumArr[index];
        }
        // With three entries, get(4) throws with message "index: 4, size: 3".
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        MacUtils.checkNotNullParameter("element", element);
        int ordinal = element.ordinal();
        Enum entry = null;
        Enum[] enumArr = this.entries;
        MacUtils.checkNotNullParameter("<this>", enumArr);
        if (ordinal >= 0 && ordinal <= enumArr.length - 1) {
            entry = enumArr[ordinal];
        }
        if (entry == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        MacUtils.checkNotNullParameter("element", element);
        return indexOf(element);
    }
}
