/*
 * Builds the Spring bean definition for GetSavedSearchMessageProcessor from one XML element, in
 * the same sequence as the other parsers in this package. Class and prototype scope come first,
 * then the config reference and the properties. The finished definition then goes through two
 * inherited helpers before being returned.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.GetSavedSearchMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class GetSavedSearchDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetSavedSearchMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        // Each call passes the same string as both name arguments. type is the only property here
        // besides the connection settings email, password, endpoint, account and roleId.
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
