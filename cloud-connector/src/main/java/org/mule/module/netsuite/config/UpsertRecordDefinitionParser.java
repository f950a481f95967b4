/*
 * Builds the Spring bean definition for UpsertRecordMessageProcessor from one XML element. It
 * identifies the record by recordType and externalId rather than id and idType, and fills
 * attributes as a map read from attribute entries. It then adds the connection settings and
 * returns the definition after the two inherited helpers.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.UpsertRecordMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class UpsertRecordDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(UpsertRecordMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "recordType", "recordType");
                this.parseProperty(builder, element, "externalId", "externalId");
                // The delegate returns each attribute element's text content, so values are
                // strings. #[payload], Mule's expression for the message payload, is passed as the
                // default argument.
                this.parseMapWithDefaultAndSetProperty(element, builder, "attributes", "attributes", "attribute", "#[payload]", new ParseDelegate<String>() {
            public String parse(Element element) {
                return element.getTextContent();
            }
        });
                this.parseProperty(builder, element, "email", "email");
                this.parseProperty(builder, element, "password", "password");
                this.parseProperty(builder, element, "endpoint", "endpoint");
                this.parseProperty(builder, element, "account", "account");
                this.parseProperty(builder, element, "roleId", "roleId");
                
        BeanDefinition definition = builder.getBeanDefinition(); 
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
