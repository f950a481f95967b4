/*
 * Exercises the connection manager against a local ERP server that starts with no seed data and
 * runs once for the whole class. Before each test, a fresh Mule context registers one manager
 * under "connections", set up with fixed credentials and the server's endpoint. The tests drive a
 * GetServerTimeMessageProcessor through that manager. They also call the manager's process
 * template directly, to see which connection object a callback receives and how failures reach the
 * caller. Together they cover the example application, connection reuse across processors, login
 * error reporting, and when the retry policy is consulted.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.DefaultMuleContext;
import org.mule.DefaultMuleEvent;
import org.mule.DefaultMuleMessage;
import org.mule.api.MessagingException;
import org.mule.api.MuleEvent;
import org.mule.api.retry.RetryPolicy;
import org.mule.api.retry.RetryPolicyTemplate;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.example.HostExample;
import org.mule.module.netsuite.process.ProcessAdapter;
import org.mule.module.netsuite.process.ProcessCallback;
import org.mule.module.netsuite.process.ProcessTemplate;
import org.mule.module.netsuite.processors.GetServerTimeMessageProcessor;
import org.mule.retry.SimpleRetryPolicyTemplate;

import standin.erp.ErpStandIn;

public class CloudConnectorTest {

    /**
     * Shared by all tests; started in startErp and stopped in stopErp.
     */
    private static ErpStandIn erp;
    private static String endpoint;
    private DefaultMuleContext context;
    private NetSuiteCloudConnectorConnectionManager manager;

    @BeforeClass
    public static void startErp() throws Exception {
        erp = new ErpStandIn(0, null);
        erp.start();
        // Built only after start, so it uses the port the running server reports.
        endpoint = "http://127.0.0.1:" + erp.getPort() + "/services/NetSuitePort_2013_1";
    }

    @AfterClass
    public static void stopErp() {
        erp.stop();
    }

    @Before
    public void createManager() throws Exception {
        // A new context and manager for each test keep connections cached by one test, and a retry
        // policy set by another, out of the next test.
        context = new DefaultMuleContext();
        manager = new NetSuiteCloudConnectorConnectionManager();
        manager.setEmail("connector@example.com");
        manager.setPassword("secret");
        manager.setAccount("TSTDRV1");
        manager.setEndpoint(endpoint);
        // The name "connections" must match the module object that processor() sets.
        context.getRegistry().registerObject("connections", manager);
        context.initialise();
    }

    @Test
    public void exampleApplicationGetsTheServerTimeThroughBothGenerations() throws Exception {
        // Set only for the example run and cleared in finally, so later tests start without it
        // even if the run throws.
        System.setProperty("netsuite.endpoint", endpoint);
        try {
            // One second of slack, so a server time slightly earlier than the local clock still
            // passes the check below.
            long before = System.currentTimeMillis() - 1000;
            Map<String, Object> results = HostExample.run("example/netsuite-app.xml");
            // Exactly two results are expected, and each must be a Date no earlier than the
            // adjusted start time.
            assertEquals(results.toString(), 2, results.size());
            for (Object payload : results.values()) {
                assertTrue(results.toString(), payload instanceof Date && ((Date) payload).getTime() >= before);
            }
        } finally {
            System.clearProperty("netsuite.endpoint");
        }
    }

    @Test
    public void connectionsArePerEmailAndABadLoginFailsWithTheErpMessage() throws Exception {
        GetServerTimeMessageProcessor processor = processor();
        // The first call logs in with the manager's credentials and must leave a Date as the
        // payload.
        assertTrue(processor.process(event("")).getMessage().getPayload() instanceof Date);
        Object first = connectionOf(processor);
        GetServerTimeMessageProcessor otherPassword = processor();
        otherPassword.setPassword("not the password");
        // A processor that differs only in password gets the identical connection object, so
        // cached connections are not told apart by password.
        assertSame(first, connectionOf(otherPassword));

        GetServerTimeMessageProcessor otherEmail = processor();
        // Taking the email from the payload forces a login under a different email; the server
        // refuses it, and the root cause must carry INVALID_LOGIN_CREDENTIALS.
        otherEmail.setEmail("#[payload]");
        try {
            otherEmail.process(event("someone@example.com"));
            fail("logged in with a wrong email");
        } catch (MessagingException e) {
            assertTrue(String.valueOf(rootCause(e).getMessage()), rootCause(e).getMessage().contains("INVALID_LOGIN_CREDENTIALS"));
        }
    }

    @Test
    public void retryPolicyRepeatsFailedLoginsButNotFailedOperations() throws Exception {
        final AtomicInteger failures = new AtomicInteger();
        manager.setRetryPolicyTemplate(new RetryPolicyTemplate() {
            public RetryPolicy createRetryInstance() {
                // Delay of 0 and a retry count of 2; the wrapper counts each applyPolicy call
                // before delegating to the real policy.
                final RetryPolicy policy = new SimpleRetryPolicyTemplate(0, 2).createRetryInstance();
                return new RetryPolicy() {
                    public boolean applyPolicy(Throwable cause) {
                        failures.incrementAndGet();
                        return policy.applyPolicy(cause);
                    }
                };
            }
        });
        GetServerTimeMessageProcessor processor = processor();
        processor.setPassword("wrong");
        processor.setEmail("nobody@example.com");
        try {
            processor.process(event(""));
            fail("logged in with a wrong password");
        } catch (MessagingException expected) {
            // A refused login consults the policy three times before the error reaches the caller.
            assertEquals(3, failures.get());
        }
        // Reset, so the next block counts only the policy calls caused by a failing operation.
        failures.set(0);
        try {
            // Default credentials log in normally, then the callback throws; the
            // IllegalStateException must reach the test unwrapped, and the policy must not be
            // consulted.
            template().execute(new Call() {
                public Object process(Object connection) {
                    throw new IllegalStateException("operation failed");
                }
            }, processor(), event(""));
            fail("the operation's failure was lost");
        } catch (IllegalStateException expected) {
            assertEquals(0, failures.get());
        }
    }

    /**
     * Each call builds a new processor bound to the current context and the "connections" manager,
     * so credentials changed on one processor never leak into another.
     */
    private GetServerTimeMessageProcessor processor() {
        GetServerTimeMessageProcessor processor = new GetServerTimeMessageProcessor();
        processor.setMuleContext(context);
        processor.setModuleObject("connections");
        return processor;
    }

    private MuleEvent event(Object payload) {
        return new DefaultMuleEvent(new DefaultMuleMessage(payload, context), context);
    }

    /**
     * Returns whatever object the template hands to the callback for this processor, so tests can
     * compare connection identity with assertSame.
     */
    private Object connectionOf(GetServerTimeMessageProcessor processor) throws Exception {
        return template().execute(new Call() {
            public Object process(Object connection) {
                return connection;
            }
        }, processor, event(""));
    }

    private ProcessTemplate<Object, Object> template() {
        // The manager is cast through Object to ProcessAdapter to reach its process template.
        ProcessAdapter<Object> adapter = (ProcessAdapter<Object>) (Object) manager;
        return adapter.getProcessTemplate();
    }

    /**
     * Follows getCause until it returns null and returns the innermost throwable, where the
     * server's error text ends up.
     */
    private static Throwable rootCause(Throwable e) {
        return e.getCause() == null ? e : rootCause(e.getCause());
    }

    /**
     * Base for the ad hoc callbacks: it fixes getManagedExceptions to null and isProtected to
     * false, so each anonymous subclass supplies only process.
     */
    private abstract static class Call extends ProcessCallback<Object, Object> {
        public List<Class> getManagedExceptions() {
            return null;
        }

        public boolean isProtected() {
            return false;
        }
    }
}
