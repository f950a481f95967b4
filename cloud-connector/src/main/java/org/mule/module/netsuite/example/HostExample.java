/*
 * Hosts an application XML outside a Mule server. Spring beans are copied into a fresh
 * DefaultMuleContext registry and the context is initialised. Each bean that is a MessageProcessor
 * then gets an event with a null payload, and its result or failure text is collected in
 * bean-definition order. The Mule context is disposed whether or not the run succeeds. describe
 * turns payloads into text, rendering lists item by item and JAXB-typed objects as XML fragments.
 */
package org.mule.module.netsuite.example;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.mule.DefaultMuleContext;
import org.mule.DefaultMuleEvent;
import org.mule.DefaultMuleMessage;
import org.mule.api.MetadataAware;
import org.mule.api.MuleException;
import org.mule.api.processor.MessageProcessor;
import org.mule.common.metadata.OperationMetaDataEnabled;
import org.mule.module.netsuite.adapters.NetSuiteCloudConnectorConnectionIdentifierAdapter;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Does the host's part for an application XML (argument: its classpath path, by default
 * example/netsuite-app.xml): loads it, puts its beans into a host context, initialises them,
 * sends a message through each processor and prints the payload that comes back.
 */
public class HostExample {

    public static void main(String[] args) throws Exception {
        // The adapter is only read for its module metadata and is never connected.
        MetadataAware module = new NetSuiteCloudConnectorConnectionIdentifierAdapter();
        System.out.println(module.getModuleName() + " " + module.getModuleVersion() + " (DevKit " + module.getDevkitVersion() + ", build " + module.getDevkitBuild() + ")");
        for (Map.Entry<String, Object> result : run(args.length > 0 ? args[0] : "example/netsuite-app.xml").entrySet()) {
            System.out.println(result.getKey() + ": " + describe(result.getValue()));
        }
    }

    /**
     * The payload each processor returned, by processor (bean name and class, and the output
     * metadata where the processor reports it); a failure is given as its messages.
     */
    public static Map<String, Object> run(String applicationXml) throws Exception {
        // Insertion order follows the bean definition names, so output follows the XML.
        Map<String, Object> results = new LinkedHashMap<String, Object>();
        DefaultMuleContext context = new DefaultMuleContext();
        // The Spring context is closed by try-with-resources before the finally block disposes the
        // Mule context.
        try (ClassPathXmlApplicationContext application = new ClassPathXmlApplicationContext(applicationXml)) {
            for (String name : application.getBeanDefinitionNames()) {
                // Every bean is registered before initialise is called. The processors are then
                // taken back from the Mule registry rather than from Spring.
                context.getRegistry().registerObject(name, application.getBean(name));
            }
            context.initialise();
            for (String name : application.getBeanDefinitionNames()) {
                Object bean = context.getRegistry().lookupObject(name);
                if (bean instanceof MessageProcessor) {
                    // Generated bean names begin with the class name and collapse to it. For
                    // example, "org.x.Foo#0" of class org.x.Foo gives "org.x.Foo", while a bean
                    // named "create" gives "create (org.x.Foo)". Two such unnamed beans of one
                    // class share a key, and the later result replaces the earlier.
                    String key = name.startsWith(bean.getClass().getName()) ? bean.getClass().getName() : name + " (" + bean.getClass().getName() + ")";
                    if (bean instanceof OperationMetaDataEnabled) {
                        // Output metadata is asked for with null input metadata, and its value is
                        // appended after " -> ".
                        key += " -> " + ((OperationMetaDataEnabled) bean).getOutputMetaData(null).get();
                    }
                    try {
                        // Each processor gets its own event with a null payload. Only
                        // MuleException is caught; any other exception ends run, with the Mule
                        // context still disposed.
                        results.put(key, ((MessageProcessor) bean).process(new DefaultMuleEvent(new DefaultMuleMessage(null, context), context)).getMessage().getPayload());
                    } catch (MuleException e) {
                        results.put(key, "FAILED " + messages(e));
                    }
                }
            }
        } finally {
            context.dispose();
        }
        return results;
    }

    /**
     * A payload as text: the ERP's data types as their XML, lists item by item.
     */
    @SuppressWarnings("unchecked")
    static String describe(Object payload) throws JAXBException {
        // Items are described recursively and joined by List.toString, for example "[a, b]".
        if (payload instanceof List) {
            List<String> items = new ArrayList<String>();
            for (Object item : (List<?>) payload) {
                items.add(describe(item));
            }
            return items.toString();
        }
        // null and objects of classes without XmlType become String.valueOf text, so null prints
        // "null".
        if (payload == null || payload.getClass().getAnnotation(XmlType.class) == null) {
            return String.valueOf(payload);
        }
        StringWriter xml = new StringWriter();
        Marshaller marshaller = JAXBContext.newInstance(payload.getClass()).createMarshaller();
        // A fragment leaves out the XML declaration.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        // A type with no XmlRootElement is wrapped in a JAXBElement named after its simple class
        // name with no namespace, because JAXB will not marshal it bare.
        marshaller.marshal(payload.getClass().getAnnotation(XmlRootElement.class) != null ? payload
            : new JAXBElement<Object>(new QName(payload.getClass().getSimpleName()), (Class<Object>) payload.getClass(), payload), xml);
        return xml.toString();
    }

    private static String messages(Throwable e) {
        // Messages are joined from the outermost exception inward. For example, "x" caused by "y"
        // gives "x / y"; a missing message shows as "null".
        StringBuilder text = new StringBuilder(String.valueOf(e.getMessage()));
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            text.append(" / ").append(cause.getMessage());
        }
        return text.toString();
    }

}
