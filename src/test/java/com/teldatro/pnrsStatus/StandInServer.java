package com.teldatro.pnrsStatus;

import com.teldatro.pnrsStatus.UI.AppUrl;

import java.lang.reflect.Field;
import java.time.Clock;

import railwayserver.RailwayServer;

/**
 * Starts the stand-in railway server on a free port of 127.0.0.1 and points every AppUrl at it.
 */
public final class StandInServer {

    private StandInServer() {
    }

    public static RailwayServer start(Clock clock) throws Exception {
        RailwayServer server = new RailwayServer(0, clock);
        server.start();
        String base = "http://127.0.0.1:" + server.getPort() + "/v2/";
        for (Field field : AppUrl.class.getFields()) {
            String url = (String) field.get(null);
            int v2 = url.indexOf("/v2/");
            if (v2 >= 0) {
                field.set(null, base + url.substring(v2 + 4));
            }
        }
        return server;
    }
}
