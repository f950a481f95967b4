/*
 * Builds the Spring bean definition for GetServerTimeMessageProcessor from one XML element. Unlike
 * the other parsers in this package it sets no operation-specific property, only the config
 * reference and the shared connection settings. It returns the definition after the two inherited
 * finishing helpers.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.GetServerTimeMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class GetServerTimeDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetServerTimeMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "email", "email");
                this.parseProperty(builder, element, "password", "password");
                this.parseProperty(builder, element, "endpoint", "endpoint");
                this.parseProperty(builder, element, "account", "account");
                this.parseProperty(builder, element, "roleId", "roleId");
                
        // The definition is read from the builder only after every property has been added, and
        // that same object is passed to both helpers and returned.
        BeanDefinition definition = builder.getBeanDefinition(); 
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
