// Stand-in for the app's backend and for the maps web service, which can't be had here: a small
// HTTP server on 127.0.0.1 that answers only the calls the app makes, from an in-memory state
// loaded from data.json beside this file. Run it alone with its main method.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

  public static final int PORT = 8765;
  private static final Gson GSON = new Gson();
  private static HttpServer server;

  /** What the server holds; tests read what the app sent here. */
  public static JsonObject state;

  public static void main(String[] args) throws IOException {
    start(PORT);
    System.out.println("Backend and maps stand-in on http://127.0.0.1:" + PORT + "/");
  }

  /** Starts the server on port unless it runs, and loads a fresh state. */
  public static synchronized void start(int port) throws IOException {
    reset();
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext("/", BackendServer::handle);
      server.start();
    }
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  /** Loads the state from data.json; the season ticket runs for seasonTicketSeconds from now. */
  public static synchronized void reset() throws IOException {
    try (Reader in = Files.newBufferedReader(Paths.get("stubs/backend/data.json"))) {
      state = GSON.fromJson(in, JsonObject.class);
    }
    JsonObject user = state.getAsJsonObject("user");
    user.addProperty("seasonTicketExpiry", Instant.now()
        .plusSeconds(user.remove("seasonTicketSeconds").getAsLong()).toString());
  }

  private static void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(1);
    Map<String, String> query = new HashMap<>();
    if (exchange.getRequestURI().getRawQuery() != null) {
      for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
        String[] keyValue = pair.split("=", 2);
        query.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
      }
    }
    JsonObject body = GSON.fromJson(
        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    String answer;
    String type = "application/json; charset=utf-8";
    synchronized (BackendServer.class) {
      if (path.startsWith("pages/")) {
        JsonElement page = state.getAsJsonObject("pages").get(path.substring(6));
        answer = page == null ? null : page.getAsString();
        type = "text/html; charset=utf-8";
      } else if (path.startsWith("maps/")) {
        answer = maps(path.substring(5), query).toString();
      } else {
        answer = api(path, query, body == null ? new JsonObject() : body).toString();
      }
    }
    if (answer == null) {
      exchange.sendResponseHeaders(404, -1);
    } else {
      byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
    exchange.close();
  }

  private static JsonObject api(String path, Map<String, String> query, JsonObject body) {
    JsonObject user = state.getAsJsonObject("user");
    JsonObject data = new JsonObject();
    switch (path) {
      case "settings":
        return ok(state.get("settings"));
      case "user":
        return ok(user);
      case "order/current":
        return ok(state.get("order"));
      case "article":
        JsonElement content = state.getAsJsonObject("articles").get(query.get("code"));
        if (content == null) {
          return status(404, "There is no article " + query.get("code") + ".");
        }
        data.add("content", content);
        return ok(data);
      case "version":
        JsonElement version = state.getAsJsonObject("versions").get(query.get("platform"));
        return version == null ? status(404, "There is no version for this platform.")
            : ok(version);
      case "agent/bind":
        if (!body.has("agent") || !body.has("name") || !body.has("identityNo")) {
          return status(400, "The agent, the name and the ID card number are needed.");
        }
        state.getAsJsonArray("bindings").add(body);
        user.addProperty("isRegisterIdentity", true);
        return ok(null);
      case "account/transactions":
        // The ledger is kept oldest first and answered newest first.
        JsonArray ledger = state.getAsJsonArray("ledger");
        JsonArray items = new JsonArray();
        for (int i = ledger.size() - 1; i >= 0; i--) {
          JsonObject entry = ledger.get(i).getAsJsonObject();
          String kind = entry.get("amount").getAsDouble() < 0 ? "Outgo" : "Income";
          if (entry.get("accountKind").equals(body.get("accountKind"))
              && (!body.has("incomeAndExpensesKind")
              || body.get("incomeAndExpensesKind").getAsString().equals(kind))) {
            items.add(entry);
          }
        }
        data.add("items", items);
        return ok(data);
      case "report":
        state.getAsJsonArray("reports").add(body);
        return ok(null);
      case "feedback":
        state.getAsJsonArray("feedback").add(body);
        return ok(null);
      case "deposit/refund":
        JsonObject account = user.getAsJsonObject("foregiftAccount");
        double amount = account.get("availableAmount").getAsDouble();
        if (amount <= 0) {
          return status(409, "There is no deposit to refund.");
        }
        account.addProperty("availableAmount", 0);
        user.addProperty("foregiftStatus", "Refunding");
        JsonObject entry = new JsonObject();
        entry.addProperty("accountKind", "Foregift");
        entry.addProperty("name", "Deposit refund");
        entry.addProperty("time",
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        entry.addProperty("amount", -amount);
        state.getAsJsonArray("ledger").add(entry);
        data.addProperty("amount", amount);
        return ok(data);
      default:
        return status(404, "There is no call " + path + ".");
    }
  }

  /** The maps service: the nearest known place to a point, and a walk along two streets. */
  private static JsonObject maps(String path, Map<String, String> query) {
    JsonObject answer = new JsonObject();
    try {
      if (path.equals("geocode")) {
        double[] point = point(query.get("latlng"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : state.getAsJsonArray("places")) {
          JsonObject place = element.getAsJsonObject();
          double distance = distance(point, new double[] {
              place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble()});
          if (distance < best) {
            best = distance;
            nearest = place;
          }
        }
        answer.add("address", nearest.get("address"));
        answer.addProperty("distance", best);
      } else if (path.equals("walk")) {
        double[] from = point(query.get("origin"));
        double[] to = point(query.get("destination"));
        // A walking route from a maps service follows the streets between two points, but this
        // stub always answers the same three-point path: origin, then a corner at the origin's
        // latitude and the destination's longitude, then destination. The distance is the sum of
        // the two great-circle legs, and the duration is that distance over a fixed 1.4 metres a
        // second, so 700 m gives 500 seconds.
        double[] corner = {from[0], to[1]};
        JsonArray points = new JsonArray();
        for (double[] point : new double[][] {from, corner, to}) {
          JsonObject latLng = new JsonObject();
          latLng.addProperty("latitude", point[0]);
          latLng.addProperty("longitude", point[1]);
          points.add(latLng);
        }
        double distance = distance(from, corner) + distance(corner, to);
        answer.add("points", points);
        answer.addProperty("distance", distance);
        answer.addProperty("duration", Math.round(distance / 1.4));
      } else {
        answer.addProperty("status", "NOT_FOUND");
        return answer;
      }
      answer.addProperty("status", "OK");
    } catch (RuntimeException e) {
      answer.addProperty("status", "INVALID_REQUEST");
    }
    return answer;
  }

  private static double[] point(String latLng) {
    String[] parts = latLng.split(",");
    return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
  }

  /** The great-circle distance in metres. */
  static double distance(double[] a, double[] b) {
    double dLat = Math.toRadians(b[0] - a[0]);
    double dLng = Math.toRadians(b[1] - a[1]);
    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0]))
        * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
  }

  private static JsonObject ok(JsonElement data) {
    JsonObject answer = status(200, "OK");
    answer.add("data", data);
    return answer;
  }

  private static JsonObject status(int statusCode, String message) {
    JsonObject answer = new JsonObject();
    answer.addProperty("statusCode", statusCode);
    answer.addProperty("message", message);
    return answer;
  }
}
