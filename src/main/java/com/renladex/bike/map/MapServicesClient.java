/*
 * Static entry point that lazily builds one shared GMapApiClient and hands back its
 * reverse-geocoding and walking-route observables. Work is subscribed on the RxJava io scheduler,
 * and results arrive on the Android main thread.
 */
package com.renladex.bike.map;

import com.renladex.bike.gmap.GMapApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapServicesClient {

  /**
   * Shared by both public methods; stays null until the first call reaches createClientIfNeeded.
   */
  private static GMapApiClient gMapApiClient;

  public static Observable<LLYAddress> geocodeAddressFromLocationObservable(
      LLYLatLng latLng) {

    // Must run before the client is used, or the first call would dereference null.
    createClientIfNeeded();
    return gMapApiClient.geocodeAddressFromLocationObservable(latLng.latitude, latLng.longitude, true)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<LLYWalkPath> calculateWalkRoute(LLYLatLng start,
      LLYLatLng stop) {

    createClientIfNeeded();
    return gMapApiClient.calculateWalkRoute(start, stop)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private static void createClientIfNeeded() {
    if (gMapApiClient == null) {
      gMapApiClient = new GMapApiClient();
    }
  }

}
