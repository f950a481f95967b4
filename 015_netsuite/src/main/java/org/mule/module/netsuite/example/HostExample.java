package org.mule.module.netsuite.example;

import java.util.LinkedHashMap;
import java.util.Map;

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
        MetadataAware module = new NetSuiteCloudConnectorConnectionIdentifierAdapter();
        System.out.println(module.getModuleName() + " " + module.getModuleVersion() + " (DevKit " + module.getDevkitVersion() + ", build " + module.getDevkitBuild() + ")");
        for (Map.Entry<String, Object> result : run(args.length > 0 ? args[0] : "example/netsuite-app.xml").entrySet()) {
            System.out.println(result.getKey() + ": " + result.getValue());
        }
    }

    /**
     * The payload each processor returned, by processor (bean name and class, and the output
     * metadata where the processor reports it); a failure is given as its messages.
     */
    public static Map<String, Object> run(String applicationXml) throws Exception {
        Map<String, Object> results = new LinkedHashMap<String, Object>();
        DefaultMuleContext context = new DefaultMuleContext();
        try (ClassPathXmlApplicationContext application = new ClassPathXmlApplicationContext(applicationXml)) {
            for (String name : application.getBeanDefinitionNames()) {
                context.getRegistry().registerObject(name, application.getBean(name));
            }
            context.initialise();
            for (String name : application.getBeanDefinitionNames()) {
                Object bean = context.getRegistry().lookupObject(name);
                if (bean instanceof MessageProcessor) {
                    String key = name.startsWith(bean.getClass().getName()) ? bean.getClass().getName() : name + " (" + bean.getClass().getName() + ")";
                    if (bean instanceof OperationMetaDataEnabled) {
                        key += " -> " + ((OperationMetaDataEnabled) bean).getOutputMetaData(null).get();
                    }
                    try {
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

    private static String messages(Throwable e) {
        StringBuilder text = new StringBuilder(String.valueOf(e.getMessage()));
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            text.append(" / ").append(cause.getMessage());
        }
        return text.toString();
    }

}
