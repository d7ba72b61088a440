/*
 * Reads the maps service's base URL from resources when created and builds GET URLs for reverse
 * geocoding and walking routes. get defers the whole exchange until subscribe and emits one parsed
 * object. The JSON is read twice: first as a tree to check status, then mapped onto the target
 * type.
 */
package com.renladex.bike.gmap;

import com.renladex.bike.MainApplication;
import com.renladex.bike.R;
import com.renladex.bike.map.LLYAddress;
import com.renladex.bike.map.LLYLatLng;
import com.renladex.bike.map.LLYWalkPath;
import com.renladex.bike.util.GlobalStuff;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rx.Observable;

/**
 * Calls the maps web service. Each call blocks on the scheduler it is subscribed on; an answer
 * whose status is not OK is an error.
 */
public class GMapApiClient {

  private static final Gson GSON = new Gson();

  private final String baseUrl = MainApplication.getApplication().getString(R.string.maps_url);

  public Observable<LLYAddress> geocodeAddressFromLocationObservable(double latitude,
      double longitude, boolean sensor) {
    // The doubles use Java's default formatting; for example, 31.2, 121.5 and true give
    // "latlng=31.2,121.5&sensor=true".
    return get("geocode?latlng=" + latitude + "," + longitude + "&sensor=" + sensor,
        LLYAddress.class);
  }

  public Observable<LLYWalkPath> calculateWalkRoute(LLYLatLng start, LLYLatLng stop) {
    return get("walk?origin=" + start.latitude + "," + start.longitude
        + "&destination=" + stop.latitude + "," + stop.longitude, LLYWalkPath.class);
  }

  private <T> Observable<T> get(String path, Class<T> type) {
    return Observable.fromCallable(() -> {
      HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
      // Connecting and reading each get their own DEFAULT_TIMEOUT_MS limit.
      connection.setConnectTimeout(GlobalStuff.DEFAULT_TIMEOUT_MS);
      connection.setReadTimeout(GlobalStuff.DEFAULT_TIMEOUT_MS);
      // try-with-resources closes the stream even when the status check throws.
      try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
        JsonObject answer = GSON.fromJson(in, JsonObject.class);
        // If the answer has no "status" field, get returns null and this line throws; fromCallable
        // passes that exception to the subscriber's onError like any other failure.
        String status = answer.get("status").getAsString();
        if (!"OK".equals(status)) {
          // The status text becomes the IOException message that subscribers receive.
          throw new IOException(status);
        }
        // The whole answer is mapped, so the target's fields must sit at the top level beside
        // status.
        return GSON.fromJson(answer, type);
      }
    });
  }
}
