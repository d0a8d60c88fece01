package com.hd.jzbclientofandroid;

import gateway.GatewayServer;

/** One stand-in gateway per test JVM on 127.0.0.1 (a free port); the app is pointed at it through gateway.host. */
public class TestGateway {

	private static GatewayServer server;

	public static synchronized GatewayServer start() {
		if (server == null) {
			try {
				server = GatewayServer.start("127.0.0.1", 0);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("gateway.host", "http://127.0.0.1:" + server.getPort());
		}
		return server;
	}
}
