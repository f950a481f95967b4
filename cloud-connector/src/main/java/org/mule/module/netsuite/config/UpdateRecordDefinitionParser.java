/*
 * Builds the Spring bean definition for UpdateRecordMessageProcessor from one XML element. After
 * recordType, id and idType it fills attributes with parseMapWithDefaultAndSetProperty, reading
 * attribute entries through a delegate that returns each entry's text. The connection settings
 * come next, and the finished definition passes through the two inherited helpers before it is
 * returned.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.UpdateRecordMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class UpdateRecordDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(UpdateRecordMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "recordType", "recordType");
                this.parseProperty(builder, element, "id", "id");
                this.parseProperty(builder, element, "idType", "idType");
                // Here #[payload], Mule's expression for the message payload, is passed as the
                // default argument. Entry values come from getTextContent, which joins all text
                // under the attribute element, nested elements included.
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
