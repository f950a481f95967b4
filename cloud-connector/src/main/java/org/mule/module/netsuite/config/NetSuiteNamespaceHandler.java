/*
 * Registers, for each of ten element names in the connector's XML namespace, the bean definition
 * parser Spring uses when it meets that element.
 */
package org.mule.module.netsuite.config;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

/**
 * The connector's elements in an application XML (META-INF/spring.handlers names this class).
 */
public class NetSuiteNamespaceHandler extends NamespaceHandlerSupport {

    /**
     * Spring calls this before parsing any element of the namespace and picks a parser by the
     * element's local name, so an element name without a line here cannot be parsed.
     */
    public void init() {
        registerBeanDefinitionParser("get-saved-search", new GetSavedSearchDefinitionParser());
        registerBeanDefinitionParser("get-server-time", new GetServerTimeDefinitionParser());
        registerBeanDefinitionParser("get-records", new GetRecordsDefinitionParser());
        registerBeanDefinitionParser("initialize", new InitializeDefinitionParser());
        registerBeanDefinitionParser("update-custom-fields-record", new UpdateCustomFieldsRecordDefinitionParser());
        registerBeanDefinitionParser("update-invitee-status", new UpdateInviteeStatusDefinitionParser());
        registerBeanDefinitionParser("update-list", new UpdateListDefinitionParser());
        registerBeanDefinitionParser("update-record", new UpdateRecordDefinitionParser());
        registerBeanDefinitionParser("upsert-list", new UpsertListDefinitionParser());
        registerBeanDefinitionParser("upsert-record", new UpsertRecordDefinitionParser());
    }

}
