/*
 * Checks the download and request task modules against a local HTTP server that is started on a
 * free loopback port before each test and stopped after it. The server serves a fixed 10000-byte
 * package and an echo path that answers with status 201 and an X-Answer header. Each test invokes
 * a module with a JSON argument string, collects the callback replies in results and parses the
 * awaited one. The download test also reads the saved file back and checks the events the page
 * logged.
 */
package com.vallavan.lib.leto.api.i;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.vallavan.lib.leto.api.ContainerPage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskModulesTest {

    /**
     * Every byte is set to 7 in setUp; the size 10000 is what the byte counts in the expected
     * progress event must match.
     */
    private final byte[] pkg = new byte[10000];
    private final List<String> results = new ArrayList<>();
    private HttpServer server;
    private String base;
    private ContainerPage page;

    @Before
    public void setUp() throws Exception {
        Arrays.fill(pkg, (byte) 7);
        // Port 0 lets the system pick a free port, read back into base, so runs don't clash with
        // other servers.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pkg/game.zip", exchange -> {
            // Passing the exact length makes the server send a fixed Content-Length, so the client
            // can know the total of 10000 bytes ahead.
            exchange.sendResponseHeaders(200, pkg.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pkg);
            }
        });
        server.createContext("/echo", exchange -> {
            // The echo body joins method, X-Game header and request body, e.g. "POST game1
            // {"level":3}", so one string proves all three arrived.
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Game") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Answer", "yes");
            // 201 rather than 200 shows the module hands back the real status instead of assuming
            // success.
            exchange.sendResponseHeaders(201, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        page = Robolectric.buildActivity(ContainerPage.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadTaskSavesTheFileInTheGameTempFolder() throws Exception {
        new DownloadTaskModule(page).invoke("DownloadTask_create",
                "{\"url\":\"" + base + "/pkg/game.zip?v=2\",\"taskId\":7}", results::add);
        JSONObject result = new JSONObject(ContainerPage.await(results));

        assertEquals("downloadFile:ok", result.getString("errMsg"));
        assertEquals(200, result.getInt("statusCode"));
        String name = result.getString("tempFilePath");
        assertTrue(name, name.endsWith(".zip"));
        // tempFilePath is resolved through the page's appConfig before the file is opened, and its
        // bytes must equal the served package.
        File file = new File(page.appConfig.resolveRealPath(page, name));
        assertArrayEquals(pkg, Files.readAllBytes(file.toPath()));
        // The headers event must come first, before any progress event.
        assertTrue(page.events.get(0).startsWith("onDownloadHeadersReceived "));
        assertTrue(page.events.contains(
                "onDownloadProgressUpdate {\"progress\":100,\"totalBytesWritten\":10000,\"totalBytesExpectedToWrite\":10000,\"taskId\":7}"));
        // The done event must be the last one logged.
        assertEquals("onDownloadTaskDone {\"taskId\":7}", page.events.get(page.events.size() - 1));
    }

    @Test
    public void refusedAndFailedDownloadsLeaveTheQueueRunning() throws Exception {
        DownloadTaskModule module = new DownloadTaskModule(page);
        // A filePath that climbs out with ../ is answered with fail.
        module.invoke("DownloadTask_create", "{\"url\":\"" + base + "/pkg/game.zip\",\"filePath\":\"../x.bin\",\"taskId\":1}", results::add);
        assertEquals("downloadFile:fail", new JSONObject(ContainerPage.await(results)).getString("errMsg"));
        int closedPort;
        // Binding port 0 and closing the socket at once frees a port whose connections are
        // expected to be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Three connection failures in a row, then a good download with taskId 5, show that
        // neither a refused path nor a failed connection stalls later tasks.
        for (int taskId = 2; taskId <= 4; taskId++) {
            results.clear();
            module.invoke("DownloadTask_create", "{\"url\":\"http://127.0.0.1:" + closedPort + "/x.bin\",\"taskId\":" + taskId + "}", results::add);
            assertEquals("downloadFile:fail", new JSONObject(ContainerPage.await(results)).getString("errMsg"));
        }

        results.clear();
        module.invoke("DownloadTask_create", "{\"url\":\"" + base + "/pkg/game.zip\",\"taskId\":5}", results::add);
        assertEquals("downloadFile:ok", new JSONObject(ContainerPage.await(results)).getString("errMsg"));
    }

    @Test
    public void requestTaskSendsTheRequestAndHandsBackTheAnswer() throws Exception {
        // The data object is sent as the POST body, which the echo returns as {"level":3}.
        new RequestTaskModule(page).invoke("RequestTask_create", "{\"url\":\"" + base + "/echo\",\"method\":\"POST\","
                + "\"header\":{\"X-Game\":\"game1\"},\"data\":{\"level\":3},\"taskId\":2}", results::add);
        JSONObject result = new JSONObject(ContainerPage.await(results));

        assertEquals("request:ok", result.getString("errMsg"));
        assertEquals(201, result.getInt("statusCode"));
        assertEquals("POST game1 {\"level\":3}", result.getString("data"));
        // The server sent X-Answer, but the reply's header map is read with the lower-case name
        // x-answer.
        assertEquals("yes", result.getJSONObject("header").getString("x-answer"));
    }
}
