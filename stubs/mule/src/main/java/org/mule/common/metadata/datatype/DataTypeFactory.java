/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common.metadata.datatype;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Classifies a class by checks in fixed order; char and other non-boolean primitives give NUMBER,
 * unmatched classes POJO.
 */
public class DataTypeFactory {
    private static final DataTypeFactory INSTANCE = new DataTypeFactory();

    public static DataTypeFactory getInstance() {
        return INSTANCE;
    }

    public DataType getDataType(Class<?> clazz) {
        if (CharSequence.class.isAssignableFrom(clazz)) return DataType.STRING;
        if (clazz == Boolean.class || clazz == boolean.class) return DataType.BOOLEAN;
        if (Number.class.isAssignableFrom(clazz) || (clazz.isPrimitive() && clazz != void.class)) return DataType.NUMBER;
        if (Date.class.isAssignableFrom(clazz) || java.util.Calendar.class.isAssignableFrom(clazz)) return DataType.DATE_TIME;
        if (clazz.isEnum()) return DataType.ENUM;
        if (Collection.class.isAssignableFrom(clazz) || clazz.isArray()) return DataType.LIST;
        if (Map.class.isAssignableFrom(clazz)) return DataType.MAP;
        return DataType.POJO;
    }
}
