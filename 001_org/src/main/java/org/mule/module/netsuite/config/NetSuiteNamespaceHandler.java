package org.mule.module.netsuite.config;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

/**
 * The connector's elements in an application XML (META-INF/spring.handlers names this class).
 */
public class NetSuiteNamespaceHandler extends NamespaceHandlerSupport {

    public void init() {
        registerBeanDefinitionParser("get-server-time", new GetServerTimeDefinitionParser());
    }

}
