/*
 * Turns one Spring XML element into a bean definition for GetRecordsMessageProcessor. The parse
 * method fills a single BeanDefinitionBuilder in order: processor class, prototype scope, the
 * config reference, then each named property. Only then does it take the finished definition, hand
 * it to the two inherited finishing helpers and return it.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.GetRecordsMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class GetRecordsDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetRecordsMessageProcessor.class.getName());
        // Prototype scope means each request for this bean yields a new processor instance.
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "type", "type");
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
