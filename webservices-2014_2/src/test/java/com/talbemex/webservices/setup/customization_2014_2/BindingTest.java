/*
 * Checks that generated JAXB classes read and write their elements in the right namespace. Each
 * case sends hand-written XML through an unmarshal, marshal and unmarshal round trip, then reads
 * the values back through getters. One case covers AppDefinition from this package, the other Bin
 * from the accounting package.
 */
package com.talbemex.webservices.setup.customization_2014_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

import com.talbemex.webservices.v2014_2.lists.accounting.Bin;

public class BindingTest {

    /** Reads the document as the given type, writes it back and reads that again. */
    private static <T> T roundTrip(Class<T> type, String xml) throws Exception {
        JAXBContext context = JAXBContext.newInstance(type);
        T read = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), type).getValue();
        StringWriter out = new StringWriter();
        // The wrapper name is arbitrary, because unmarshalling with a declared type ignores the
        // root element's name and only the content is read back.
        context.createMarshaller().marshal(new JAXBElement<T>(new QName("urn:x", "record"), type, read), out);
        // Parsing the written XML again shows the values survive marshalling, not just the first
        // parse.
        return context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(out.toString())), type).getValue();
    }

    @Test
    public void appDefinitionWithItsPackageListBindsInTheCustomizationNamespace() throws Exception {
        AppDefinition app = roundTrip(AppDefinition.class,
                "<record xmlns='urn:customization_2014_2.setup.webservices.talbemex.com' internalId='7' externalId='payroll'>"
                + "<name>Payroll</name><description>Pay runs</description>"
                + "<packagesList replaceAll='false'><packages/><packages/></packagesList></record>");
        assertEquals("Payroll", app.getName());
        assertEquals("Pay runs", app.getDescription());
        assertEquals("7", app.getInternalId());
        assertEquals("payroll", app.getExternalId());
        // Two empty packages elements still give two list entries.
        assertEquals(2, app.getPackagesList().getPackages().size());
        assertFalse(app.getPackagesList().isReplaceAll());
    }

    @Test
    public void binBindsInTheAccountingNamespace() throws Exception {
        Bin bin = roundTrip(Bin.class,
                "<record xmlns='urn:accounting_2014_2.lists.webservices.talbemex.com' internalId='3'>"
                + "<binNumber>A-01</binNumber><location/><memo>top shelf</memo>"
                + "<isInactive>true</isInactive><customFieldList/></record>");
        assertEquals("A-01", bin.getBinNumber());
        // An empty location element still produces a non-null object.
        assertNotNull(bin.getLocation());
        assertEquals("top shelf", bin.getMemo());
        assertEquals(Boolean.TRUE, bin.getIsInactive());
        assertNotNull(bin.getCustomFieldList());
        assertEquals("3", bin.getInternalId());
    }
}
