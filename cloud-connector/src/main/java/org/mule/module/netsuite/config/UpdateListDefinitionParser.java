/*
 * Builds the Spring bean definition for UpdateListMessageProcessor from one XML element. Its
 * records property is a list of maps: parseListWithDefaultAndSetProperty walks record elements
 * with an outer delegate. That delegate calls parseMap on each record's inner-record children,
 * using an inner delegate that returns their text. The connection settings follow, and the
 * definition goes through the two inherited helpers before being returned.
 */
package org.mule.module.netsuite.config;

import java.util.Map;

import org.mule.module.netsuite.processors.UpdateListMessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class UpdateListDefinitionParser extends AbstractDefinitionParser {

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(UpdateListMessageProcessor.class.getName());
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "recordType", "recordType");
                // The string #[payload], Mule expression syntax for the current message payload,
                // is passed as the default argument alongside the names records, records and
                // record.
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
