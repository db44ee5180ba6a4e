// Stand-in for the event's backend, which can't be had here: an HTTP server on this machine that
// serves the JSON documents of a data folder (GET /attendees reads attendees.json) and stores what
// is posted (POST /posts appends the body to the posts array). Not part of the app.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Each document is read from disk once and then kept by path, so a POST changes only memory.
 * Posting to a path whose document is not an array starts a new array. A GET for an unknown path
 * answers 404 with an empty JSON object.
 */
public class BackendServer {
  private final ObjectMapper mapper = new ObjectMapper();
  private final Map<String, JsonNode> documents = new HashMap<>();
  private final File dataDir;
  private final HttpServer server;

  public BackendServer(File dataDir, int port) throws IOException {
    this.dataDir = dataDir;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public synchronized JsonNode document(String path) throws IOException {
    JsonNode document = documents.get(path);
    File file = new File(dataDir, path + ".json");
    if (document == null && file.isFile()) {
      document = mapper.readTree(file);
      documents.put(path, document);
    }
    return document;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
    byte[] response;
    int status = 200;
    synchronized (this) {
      JsonNode document = document(path);
      if ("POST".equals(exchange.getRequestMethod())) {
        JsonNode body = mapper.readTree(exchange.getRequestBody());
        ArrayNode list = document instanceof ArrayNode ? (ArrayNode) document : mapper.createArrayNode();
        list.add(body);
        documents.put(path, list);
        response = mapper.writeValueAsBytes(body);
      } else if (document != null) {
        response = mapper.writeValueAsBytes(document);
      } else {
        status = 404;
        response = "{}".getBytes(StandardCharsets.UTF_8);
      }
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, response.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(response);
    }
  }
}
