// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.database.convenient.file.serialize;

import java.util.List;

import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.io.serialize.Serializer;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.generic.factory.GenericConvenientDatabaseFactory;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;

public class DefaultSerializeConvenientDatabaseFactory implements GenericConvenientDatabaseFactory {

    private FileReadWriter fileReadWriter;

    private Serializer serializer;

    private SerializeConvenientDatabaseProperties databaseProperties;

    public DefaultSerializeConvenientDatabaseFactory setFileReadWriter(FileReadWriter fileReadWriter) {
        this.fileReadWriter = fileReadWriter;
        return this;
    }

    public DefaultSerializeConvenientDatabaseFactory setSerializer(Serializer serializer) {
        this.serializer = serializer;
        return this;
    }

    public DefaultSerializeConvenientDatabaseFactory setDatabaseProperties(SerializeConvenientDatabaseProperties databaseProperties) {
        this.databaseProperties = databaseProperties;
        return this;
    }

    @Override
    public GenericConvenientDatabase create(List<ConvenientDatabaseInterceptor> interceptors) {
        return new GenericConvenientDatabase(interceptors);
    }

}
