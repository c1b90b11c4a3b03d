/*
 * Turns a name-to-count map from a supplied callable into bStats custom chart data, returning null
 * when there is nothing to report.
 */
package com.lorsavik;

import java.util.Map;
import java.util.concurrent.Callable;

import org.bstats.charts.CustomChart;
import org.bstats.json.JsonObjectBuilder;
import org.bstats.json.JsonObjectBuilder.JsonObject;

public class ArsenalMapTask extends CustomChart {
  private final Callable<Map<String, Integer>> callable;
  
  public ArsenalMapTask(String chartId, Callable<Map<String, Integer>> callable) {
    super(chartId);
    this.callable = callable;
  }
  
  @Override
  protected JsonObject getChartData() throws Exception {
    JsonObjectBuilder holder = new JsonObjectBuilder();
    Map<String, Integer> map = this.callable.call();
    // Zero counts are skipped, and a null or empty map, or one where every count is zero, yields
    // null. For example, {a=0, b=3} becomes {"values":{"b":3}}.
    if (map != null && !map.isEmpty()) {
      // Stays true while every entry has a zero value
      boolean allZero = true;
      for (Map.Entry<String, Integer> entry : map.entrySet()) {
        if (entry.getValue() == 0)
          continue; 
        allZero = false;
        holder.appendField(entry.getKey(), entry.getValue());
      } 
      if (allZero)
        return null; 
      return new JsonObjectBuilder().appendField("values", holder.build()).build();
    } 
    return null;
  }
}
