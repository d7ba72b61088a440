/*
 * Filled by Gson from a geocoding answer in GMapApiClient.
 */
package com.renladex.bike.map;

/**
 * The address found for a point, and its distance from the point in metres.
 */
public class LLYAddress {
  public String address;
  public double distance;
}
