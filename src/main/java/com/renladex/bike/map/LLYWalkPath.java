/*
 * Mapped by Gson from the top-level fields of a walk-route answer in
 * GMapApiClient.calculateWalkRoute.
 */
package com.renladex.bike.map;

import java.util.List;

/**
 * A walking route: its points, its distance in metres and its duration in seconds.
 */
public class LLYWalkPath {
  public List<LLYLatLng> points;
  public double distance;
  public long duration;
}
