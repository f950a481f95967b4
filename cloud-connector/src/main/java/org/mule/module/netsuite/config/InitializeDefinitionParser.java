/*
 * Builds the Spring bean definition for InitializeMessageProcessor from one XML element. The
 * builder gets the class, prototype scope and config reference first, then four operation
 * properties (type, recordType, id, idType), followed by the connection settings. The resulting
 * definition passes through the two inherited helpers before it is returned.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.InitializeMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class InitializeDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(InitializeMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        // Every call below passes one string twice, once per name argument. Adding a property
        // means adding one more such line before the definition is taken from the builder.
        this.parseProperty(builder, element, "type", "type");
                this.parseProperty(builder, element, "recordType", "recordType");
                this.parseProperty(builder, element, "id", "id");
                this.parseProperty(builder, element, "idType", "idType");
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
