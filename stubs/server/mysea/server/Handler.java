// Replacement MySea backend (test stand-in for the app's own server): one endpoint.
package mysea.server;

/**
 * One endpoint. Returns the value of "result" (a JsonElement, or anything Json.toTree accepts); the server wraps it
 * as {"status":1,"result":...}. Throws ApiException for an in-band error. Handlers run one at a time (the server
 * holds the State's lock), so they may read and change the State freely.
 */
public interface Handler {
    Object handle(Request request);
}
