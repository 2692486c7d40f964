// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): the serializer used for
// events that cross processes (the original used Kryo).
package com.lorsalix.apollo.core.serialize;

public interface Serializer {
    byte[] serialize(Object obj);

    <T> T deserialize(byte[] data, Class<T> clazz);
}
