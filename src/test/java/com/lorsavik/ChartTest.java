/*
 * Checks the bStats request JSON of ArsenalMapTask and WeaponMapLoader. Entries whose value is
 * zero or an empty array are left out, and a map with nothing left, or a null map, yields null.
 */
package com.lorsavik;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import org.bstats.charts.CustomChart;
import org.junit.Test;

public class ChartTest {

    private static String json(CustomChart chart) {
        // The trailing space turns a null result into "null ", so three results can be compared as
        // one string.
        return chart.getRequestJsonObject((message, error) -> { }, false) + " ";
    }

    @Test
    public void arsenalMapTaskDropsZeroValues() {
        assertEquals("{\"chartId\":\"ID\",\"data\":{\"values\":{\"b\":3}}} null null ", json(new ArsenalMapTask("ID", () -> Map.of("a", 0, "b", 3)))
                + json(new ArsenalMapTask("ID", () -> Map.of("a", 0))) + json(new ArsenalMapTask("ID", () -> null)));
    }

    @Test
    public void weaponMapLoaderDropsEmptyArrays() {
        assertEquals("{\"chartId\":\"ID\",\"data\":{\"values\":{\"b\":[1,2]}}} null null ", json(new WeaponMapLoader("ID", () -> Map.of("a", new int[0], "b", new int[] {1, 2})))
                + json(new WeaponMapLoader("ID", () -> Map.of("a", new int[0]))) + json(new WeaponMapLoader("ID", () -> null)));
    }

}
