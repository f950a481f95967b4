/*
 * Builds the Spring bean definition for UpsertListMessageProcessor from one XML element, with the
 * same structure as the update-list parser: recordType, a records list whose items are maps, then
 * the connection settings. The definition is taken from the builder once every property is added,
 * passed to the two inherited helpers and returned.
 */
package org.mule.module.netsuite.config;

import java.util.Map;

import org.mule.module.netsuite.processors.UpsertListMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class UpsertListDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(UpsertListMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "recordType", "recordType");
                // Two delegates nest here. The outer one handles each record element by calling
                // parseMap on its inner-record children, and the inner one turns each child into
                // its text content, which becomes the values of that record's map. #[payload] is
                // the default argument.
                this.parseListWithDefaultAndSetProperty(element, builder, "records", "records", "record", "#[payload]", new ParseDelegate<Map>() {
            public Map parse(Element element) {
                return parseMap(element, "inner-record", new ParseDelegate<String>() {
                    public String parse(Element element) {
                        return element.getTextContent();
                    }
                });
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
