/*
 * Checks three filter enums' picker lists against their reverse lookup by text. The first entry is
 * the catch-all with an empty code, and entry i maps to code String.valueOf(i).
 */
package com.pelredor.zmt.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

/** The list filters show a picker entry and send the code looked up from its text. */
@RunWith(RobolectricTestRunner.class)
public class EnumLookupTest {
    @Test
    public void everyPickerEntryMapsToItsCodeAndTheAllEntryToNone() {
        check(EnumHospital.getArray(), EnumHospital::getCodeByText, 3);
        check(EnumSchool.getArray(), EnumSchool::getCodeByText, 4);
        check(EnumStreet.getArray(), EnumStreet::getCodeByText, 9);
    }

    /**
     * codes counts the real entries: with 3 the list must hold 4 entries and map them to "1", "2"
     * and "3".
     */
    private static void check(List<String> entries, Function<String, String> code, int codes) {
        assertEquals(codes + 1, entries.size());
        assertEquals("", code.apply(entries.get(0)));
        // A null text and an unknown one such as 其他 both give an empty code as well.
        assertEquals("", code.apply(null));
        assertEquals("", code.apply("其他"));
        for (int i = 1; i <= codes; i++) {
            assertEquals(entries.get(i), String.valueOf(i), code.apply(entries.get(i)));
        }
    }
}
