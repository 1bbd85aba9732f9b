// The gate server's endpoints on the stand-in: the licence check always refuses; the update
// endpoint describes a newer build.
package stub;

import java.util.concurrent.atomic.AtomicInteger;

public final class GateEndpoints {
    private static final String RELEASE = "{\"build\":2300,\"labels\":\"stable\",\"name\":\"Onyx 0.23\","
            + "\"changelog\":{\"items\":[{\"text\":\"Faster channel switching\",\"kind\":\"new\"},"
            + "{\"text\":\"Guide scrolls smoothly\",\"kind\":\"fix\"}]}}";

    /** How many times the update endpoint was asked. */
    public final AtomicInteger updateAsked = new AtomicInteger();

    private GateEndpoints() {
    }

    /** Registers POST /gate/launch and GET /gate/update. */
    public static GateEndpoints register(StubServer server) {
        GateEndpoints endpoints = new GateEndpoints();
        server.handle("/gate/launch", ex -> {
            StubServer.readBody(ex);
            // No licence here: never a signed verdict, always a refusal.
            StubServer.send(ex, 403, "text/plain", "no licence");
        });
        server.handle("/gate/update", ex -> {
            endpoints.updateAsked.incrementAndGet();
            StubServer.send(ex, 200, "application/json", RELEASE);
        });
        return endpoints;
    }
}
