package org.mule.module.netsuite.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.BeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers of the element parsers: attributes become properties of the same name, child lists
 * and maps become list and map properties, and the definition is registered or handed to the
 * bean that contains the element.
 */
public abstract class AbstractDefinitionParser implements BeanDefinitionParser {

    /**
     * Marks a definition whose child elements this parser has read itself.
     */
    public static final String NO_RECURSE = "org.mule.module.netsuite.config.NO_RECURSE";

    /**
     * Turns one element into a value.
     */
    public interface ParseDelegate<T> {
        T parse(Element element);
    }

    /**
     * The config-ref attribute names the module object (in the registry) the processor runs through.
     */
    protected void parseConfigRef(Element element, BeanDefinitionBuilder builder) {
        parseProperty(builder, element, "config-ref", "moduleObject");
    }

    protected boolean parseProperty(BeanDefinitionBuilder builder, Element element, String attributeName, String propertyName) {
        if (!element.hasAttribute(attributeName)) {
            return false;
        }
        builder.addPropertyValue(propertyName, element.getAttribute(attributeName));
        return true;
    }

    /**
     * A map from the child elements of the parent element: each child's "key" attribute to its
     * parsed value. The parent's "ref" attribute (an expression) stands for the whole map.
     */
    protected void parseMapAndSetProperty(Element element, BeanDefinitionBuilder builder, String propertyName, String parentElementName, String childElementName, ParseDelegate<String> parserDelegate) {
        Element parent = child(element, parentElementName);
        if (parent != null) {
            builder.addPropertyValue(propertyName, parent.hasAttribute("ref") ? parent.getAttribute("ref") : parseMap(parent, childElementName, parserDelegate));
        }
    }

    protected void parseMapWithDefaultAndSetProperty(Element element, BeanDefinitionBuilder builder, String propertyName, String parentElementName, String childElementName, String defaultValue, ParseDelegate<String> parserDelegate) {
        if (child(element, parentElementName) == null) {
            builder.addPropertyValue(propertyName, defaultValue);
        } else {
            parseMapAndSetProperty(element, builder, propertyName, parentElementName, childElementName, parserDelegate);
        }
    }

    /**
     * A list of the parsed child elements of the parent element, or the default when the parent is
     * absent; the parent's "ref" attribute (an expression) stands for the whole list.
     */
    protected void parseListWithDefaultAndSetProperty(Element element, BeanDefinitionBuilder builder, String propertyName, String parentElementName, String childElementName, String defaultValue, ParseDelegate<Map> parserDelegate) {
        Element parent = child(element, parentElementName);
        if (parent == null) {
            builder.addPropertyValue(propertyName, defaultValue);
        } else if (parent.hasAttribute("ref")) {
            builder.addPropertyValue(propertyName, parent.getAttribute("ref"));
        } else {
            List<Map> list = new ArrayList<Map>();
            for (Element childElement : children(parent, childElementName)) {
                list.add(parserDelegate.parse(childElement));
            }
            builder.addPropertyValue(propertyName, list);
        }
    }

    protected Map parseMap(Element element, String childElementName, ParseDelegate<String> parserDelegate) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (Element childElement : children(element, childElementName)) {
            map.put(childElement.getAttribute("key"), parserDelegate.parse(childElement));
        }
        return map;
    }

    protected void setNoRecurseOnDefinition(BeanDefinition definition) {
        definition.setAttribute(NO_RECURSE, Boolean.TRUE);
    }

    /**
     * An element inside a bean (a list of processors, say) becomes that value; a top-level element
     * is registered as a bean of its own, under a generated name.
     */
    protected void attachProcessorDefinition(ParserContext parserContext, BeanDefinition definition) {
        if (!parserContext.isNested()) {
            parserContext.getReaderContext().registerWithGeneratedName(definition);
        }
    }

    private static Element child(Element element, String name) {
        List<Element> found = children(element, name);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Element> children(Element element, String name) {
        List<Element> found = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getLocalName())) {
                found.add((Element) node);
            }
        }
        return found;
    }

}
