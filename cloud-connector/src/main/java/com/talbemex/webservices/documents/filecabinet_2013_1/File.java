/*
 * Binds a stored file record with its name, raw content and a folder reference as elements in that
 * order, plus internal and external identifiers as attributes.
 */
package com.talbemex.webservices.documents.filecabinet_2013_1;

import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File", propOrder = {
    "name",
    "content",
    "folder"
})
public class File extends Record {

    protected String name;
    // JAXB maps byte[] to base64Binary, so these bytes appear base64-encoded in the XML. The
    // getter returns this same array, so changes made through it reach the record.
    protected byte[] content;
    protected RecordRef folder;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getName() {
        return name;
    }

    public byte[] getContent() {
        return content;
    }

    public RecordRef getFolder() {
        return folder;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getExternalId() {
        return externalId;
    }

}
