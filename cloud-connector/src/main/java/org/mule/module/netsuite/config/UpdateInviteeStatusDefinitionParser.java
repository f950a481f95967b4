/*
 * Builds the Spring bean definition for UpdateInviteeStatusMessageProcessor from one XML element.
 * The builder is filled with the class, prototype scope and config reference, then eventId,
 * eventIdType and status, then the connection settings shared by every parser in this package. The
 * built definition goes through the two inherited helpers and is returned.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.UpdateInviteeStatusMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class UpdateInviteeStatusDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(UpdateInviteeStatusMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        // All properties here are plain single values; unlike the update and upsert record
        // parsers, none is read as a map or list.
        this.parseProperty(builder, element, "eventId", "eventId");
                this.parseProperty(builder, element, "eventIdType", "eventIdType");
                this.parseProperty(builder, element, "status", "status");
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
