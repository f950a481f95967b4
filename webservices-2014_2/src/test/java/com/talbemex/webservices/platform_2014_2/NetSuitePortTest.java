/*
 * Publishes NetSuitePortImpl on a free local port and works out which operations reached the
 * server from the log lines that implementation writes. A handler on the implementation's logger
 * strips the "Executing operation " prefix from each message and adds the rest to a shared list.
 * That list is cleared before every test and before each client run. One test starts both
 * generated client classes in separate JVMs against the published WSDL; the other takes a port
 * from the bundled NetSuiteService and points it at the published endpoint.
 */
package com.talbemex.webservices.platform_2014_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class NetSuitePortTest {

    private static final Logger IMPL_LOG = Logger.getLogger(NetSuitePortImpl.class.getName());
    private static final List<String> EXECUTED = Collections.synchronizedList(new ArrayList<String>());
    private static final Handler RECORDER = new Handler() {
        // Messages without that prefix are added unchanged, so any other log line from the
        // implementation would also be counted below.
        @Override public void publish(LogRecord r) { EXECUTED.add(r.getMessage().replace("Executing operation ", "")); }
        @Override public void flush() { }
        @Override public void close() { }
    };
    private static String address;
    private static Endpoint endpoint;

    @BeforeClass
    public static void publish() throws Exception {
        // Binding to port 0 picks a free port; the socket is closed before publishing, so the port
        // is only assumed to still be free.
        try (ServerSocket s = new ServerSocket(0)) {
            address = "http://localhost:" + s.getLocalPort() + "/services/NetSuitePort_2014_2";
        }
        IMPL_LOG.addHandler(RECORDER);
        endpoint = Endpoint.publish(address, new NetSuitePortImpl());
    }

    @AfterClass
    public static void stop() {
        endpoint.stop();
        IMPL_LOG.removeHandler(RECORDER);
    }

    @Before
    public void clear() {
        EXECUTED.clear();
    }

    @Test
    public void eachClientCallsEveryOperationOnTheServer() throws Exception {
        TreeSet<String> operations = new TreeSet<String>();
        for (Method m : NetSuitePortType.class.getMethods()) {
            operations.add(m.getName());
        }
        // This counts distinct names rather than methods, so overloads would share one entry.
        assertEquals(47, operations.size());
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        for (String client : new String[] {NetSuitePortType_NetSuitePort_Client.class.getName(),
                "com.talbemex.webservices.platform.NetSuitePortType_NetSuitePort_Client"}) {
            EXECUTED.clear();
            // Each client gets the WSDL address as its only argument and runs on this test's
            // classpath; stderr is merged so the output checks below see it too.
            Process p = new ProcessBuilder(java, "-cp", classPath, client, address + "?wsdl").redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(out, 0, p.waitFor());
            // Exactly 47 entries, together with the set check below, means each operation ran
            // exactly once.
            assertEquals(client, 47, EXECUTED.size());
            assertEquals(client, operations, new TreeSet<String>(EXECUTED));
            for (String op : operations) {
                assertTrue(client + " " + op, out.contains("Invoking " + op + "...") && out.contains(op + ".result=null"));
            }
        }
    }

    @Test
    public void bundledServiceOf2014_2HandsOutAWorkingPort() throws Exception {
        NetSuitePortType port = new com.talbemex.webservices.v2014_2.platform.NetSuiteService().getNetSuitePort();
        BindingProvider provider = (BindingProvider) port;
        // The bundled WSDL names port 9001 as its default address, so the request context is then
        // redirected to the published endpoint.
        assertEquals("http://localhost:9001/services/NetSuitePort_2014_2",
                provider.getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
        provider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
        assertEquals(null, port.getServerTime(null));
        assertEquals(Collections.singletonList("getServerTime"), EXECUTED);
    }
}
