/*
 * A point in degrees; GMapApiClient writes it as "latitude,longitude" in route URLs.
 */
package com.renladex.bike.map;

public class LLYLatLng {

  public double latitude;
  public double longitude;

  public LLYLatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
