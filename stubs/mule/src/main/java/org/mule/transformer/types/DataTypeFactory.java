/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.transformer.types;

import org.mule.api.transformer.DataType;

public class DataTypeFactory {
    public static <T> DataType<T> create(final Class<T> type) {
        return new DataType<T>() {
            public Class<T> getType() {
                return type;
            }
        };
    }
}
