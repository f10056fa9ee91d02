package collections.enums;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class EnumEntriesListTest {
    enum Light { RED, AMBER, GREEN }

    enum Size { SMALL, LARGE }

    final EnumEntriesList lights = new EnumEntriesList(Light.values());

    @Test
    public void listsTheConstantsByOrdinal() {
        assertEquals(3, lights.size());
        assertEquals(List.of(Light.RED, Light.AMBER, Light.GREEN), lights);
        assertSame(Light.GREEN, lights.get(2));
        assertEquals("index: 3, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> lights.get(3)).getMessage());
        assertTrue(lights.contains(Light.AMBER));
        assertEquals(1, lights.indexOf(Light.AMBER));
        assertEquals(2, lights.lastIndexOf(Light.GREEN));
        // An argument that is not an enum gives false rather than a ClassCastException.
        assertFalse(lights.contains("RED"));
    }

    @Test
    public void rejectsAnotherEnumsConstantWithTheSameOrdinal() {
        // Size.LARGE has ordinal 1, the same as AMBER, so lookups must compare the constant
        // itself, not only its ordinal.
        assertFalse(lights.contains(Size.LARGE));
        assertEquals(-1, lights.indexOf(Size.LARGE));
        assertEquals(-1, lights.lastIndexOf(Size.SMALL));
    }
}
