/*
 * A bStats custom chart turns a map of weapon names to int arrays, fetched from a Callable on each
 * request, into JSON shaped like {"values": {name: array}}.
 */
package com.lorsavik;

import java.util.Map;
import java.util.concurrent.Callable;

import org.bstats.charts.CustomChart;
import org.bstats.json.JsonObjectBuilder;
import org.bstats.json.JsonObjectBuilder.JsonObject;

public class WeaponMapLoader extends CustomChart {
    private final Callable<Map<String, int[]>> callable;

    public WeaponMapLoader(String name, Callable<Map<String, int[]>> callable) {
        super(name);
        this.callable = callable;
    }

    @Override
    protected JsonObject getChartData() throws Exception {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        // Any exception from the callable propagates out of getChartData.
        Map<String, int[]> weaponMap = callable.call();

        // A null result means the chart has no data to send.
        if (weaponMap == null || weaponMap.isEmpty()) return null;

        // Entries without values are skipped; if all are skipped there is no result
        boolean empty = true;
        for (Map.Entry<String, int[]> entry : weaponMap.entrySet()) {
            if (entry.getValue().length == 0) continue;

            empty = false;
            builder.appendField(entry.getKey(), entry.getValue());
        }

        if (empty) return null;

        // For example, {"ak": [3,1], "m4": []} yields {"values": {"ak": [3,1]}}.
        return new JsonObjectBuilder().appendField("values", builder.build()).build();
    }
}
