/*
 * Builds the Spring bean definition for UpdateCustomFieldsRecordMessageProcessor from one XML
 * element. Besides plain properties it fills customFields as a map via parseMapAndSetProperty,
 * passing a delegate that reads each custom-field child. The connection settings follow, and the
 * finished definition goes through the two inherited helpers before being returned.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.UpdateCustomFieldsRecordMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class UpdateCustomFieldsRecordDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(UpdateCustomFieldsRecordMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "recordType", "recordType");
                this.parseProperty(builder, element, "customFieldType", "customFieldType");
                this.parseProperty(builder, element, "id", "id");
                this.parseProperty(builder, element, "idType", "idType");
                // The arguments name the property customFields, the wrapper element custom-fields
                // and the entry element custom-field. The delegate returns getTextContent of each
                // entry, which joins all text inside it, including text of nested elements, so
                // each value handed back is a plain string.
                this.parseMapAndSetProperty(element, builder, "customFields", "custom-fields", "custom-field", new ParseDelegate<String>() {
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
