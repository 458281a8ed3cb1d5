/*
 * Tests the JDBC auto-configuration's convenient database and SqlStore beans with a runner that
 * also loads the core and xml configurations. The convenient database mode property picks which
 * factory bean is made, with map as the default. The tests check that each factory receives the
 * context's helpers and bound properties, and that an unknown mode starts only when the
 * application supplies its own factory. They also check that interceptor beans reach the created
 * database, that SqlStore reads namespaces from xml files on the class path, and that a broken
 * file stops the start.
 */
package org.lannenix.spring.boot.autoconfigure;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.util.ReflectionTestUtils;
import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.io.serialize.Serializer;
import org.lannenix.database.convenient.file.serialize.DefaultSerializeConvenientDatabaseFactory;
import org.lannenix.database.convenient.file.serialize.SerializeConvenientDatabaseProperties;
import org.lannenix.database.convenient.file.xml.DefaultXmlConvenientDatabaseFactory;
import org.lannenix.database.convenient.file.xml.XmlConvenientDatabaseProperties;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.generic.factory.GenericConvenientDatabaseFactory;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;
import org.lannenix.database.convenient.map.DefaultMapConvenientDatabaseFactory;
import org.lannenix.sql.store.SqlStore;
import org.lannenix.sql.store.namespace.SqlStoreNamespace;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.resolver.XmlResolveException;
import org.lannenix.xml.text.XmlCompressFormat;

@ExtendWith(OutputCaptureExtension.class)
class YelongJdbcAutoConfigurationTest {

    /**
     * The xml configuration is loaded because the xml mode's factory is checked against the
     * XmlBeanBinder that the context holds.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(YelongAutoConfiguration.class, YelongCoreAutoConfiguration.class,
                    YelongCoreXmlAutoConfiguration.class, YelongJdbcAutoConfiguration.class));

    @SuppressWarnings("unchecked")
    private <T> T field(Object target, String name) {
        // Unchecked cast to whatever type the caller names with this.<T>field, so a wrong type
        // fails only where the value is used.
        return (T) ReflectionTestUtils.getField(target, name);
    }

    @Test
    void mapModeIsTheDefaultAndIsLogged(CapturedOutput output) {
        runner.run(context -> {
            assertThat(context).getBean(GenericConvenientDatabaseFactory.class)
                    .isInstanceOf(DefaultMapConvenientDatabaseFactory.class);
            assertThat(context).hasSingleBean(GenericConvenientDatabase.class);
            // The chosen factory class is logged after a fixed prefix, and this check depends on
            // that exact text.
            assertThat(output).contains("convenientDatabaseFactory:" + DefaultMapConvenientDatabaseFactory.class.getName());
        });
    }

    @Test
    void fileModesGetTheirPartsAndProperties() {
        // Each file mode reads its own file property: xml.file for the xml mode and serialize.file
        // for the serialize mode.
        runner.withPropertyValues("yelong.database.convenient.mode=xml", "yelong.database.convenient.xml.file=db.xml")
                .run(context -> {
                    DefaultXmlConvenientDatabaseFactory factory = context.getBean(DefaultXmlConvenientDatabaseFactory.class);
                    // The factory must share the context's file reader-writer, binder and compress
                    // format rather than hold copies of its own.
                    assertThat(this.<Object>field(factory, "fileReadWriter")).isSameAs(context.getBean(FileReadWriter.class));
                    assertThat(this.<Object>field(factory, "xmlBeanBinder")).isSameAs(context.getBean(XmlBeanBinder.class));
                    assertThat(this.<Object>field(factory, "xmlCompressFormat")).isSameAs(context.getBean(XmlCompressFormat.class));
                    assertThat(this.<XmlConvenientDatabaseProperties>field(factory, "databaseProperties").getFile())
                            .isEqualTo("db.xml");
                    assertThat(context).hasSingleBean(GenericConvenientDatabase.class);
                });
        // A second run from the same runner starts a new context, so the xml settings from the run
        // above do not carry over.
        runner.withPropertyValues("yelong.database.convenient.mode=serialize",
                "yelong.database.convenient.serialize.file=db.ser").run(context -> {
                    DefaultSerializeConvenientDatabaseFactory factory = context
                            .getBean(DefaultSerializeConvenientDatabaseFactory.class);
                    assertThat(this.<Object>field(factory, "fileReadWriter")).isSameAs(context.getBean(FileReadWriter.class));
                    assertThat(this.<Object>field(factory, "serializer")).isSameAs(context.getBean(Serializer.class));
                    assertThat(this.<SerializeConvenientDatabaseProperties>field(factory, "databaseProperties").getFile())
                            .isEqualTo("db.ser");
                });
    }

    @Test
    void unknownModeNeedsTheApplicationsFactory() {
        // With a mode that no built-in factory matches, no GenericConvenientDatabaseFactory
        // exists, the database bean cannot be made, and the start fails.
        runner.withPropertyValues("yelong.database.convenient.mode=other")
                .run(context -> assertThat(context).getFailure().hasRootCauseInstanceOf(NoSuchBeanDefinitionException.class));
        GenericConvenientDatabase own = new GenericConvenientDatabase(Collections.emptyList());
        // Supplying the factory as a lambda that takes the interceptor list lets the same mode
        // start, and the database bean is exactly the one the lambda returns.
        runner.withPropertyValues("yelong.database.convenient.mode=other")
                .withBean(GenericConvenientDatabaseFactory.class, () -> interceptors -> own)
                .run(context -> assertThat(context).getBean(GenericConvenientDatabase.class).isSameAs(own));
    }

    @Test
    void interceptorsReachCreateAndNoneGivesAnEmptyList() {
        ConvenientDatabaseInterceptor interceptor = new ConvenientDatabaseInterceptor() {
        };
        // A single interceptor bean reaches the database's interceptor list unchanged.
        runner.withBean(ConvenientDatabaseInterceptor.class, () -> interceptor).run(context -> assertThat(
                this.<List<ConvenientDatabaseInterceptor>>field(context.getBean(GenericConvenientDatabase.class), "interceptors"))
                        .containsExactly(interceptor));
        // With no interceptor beans, the list is empty rather than null.
        runner.run(context -> assertThat(
                this.<List<ConvenientDatabaseInterceptor>>field(context.getBean(GenericConvenientDatabase.class), "interceptors"))
                        .isNotNull().isEmpty());
    }

    @Test
    void sqlStoreReadsEveryMatchingFile(CapturedOutput output) {
        // classpath*: with a wildcard finds every xml file placed directly in sqlstore folders on
        // the class path. In this pattern * does not cross directories, so the bad subfolder is
        // not matched.
        runner.withPropertyValues("yelong.sql-store.xml-locations=classpath*:sqlstore/*.xml").run(context -> {
            Map<String, SqlStoreNamespace> namespaces = field(context.getBean(SqlStore.class), "namespaces");
            // Exactly three namespaces, user, role and order, must be read.
            assertThat(namespaces).containsOnlyKeys("user", "role", "order");
            assertThat(this.<Map<String, String>>field(namespaces.get("user"), "statements"))
                    .containsEntry("findById", "select * from user where id = ?")
                    .containsEntry("count", "select count(*) from user");
            // containsOnlyKeys shows that the order namespace holds just one statement.
            assertThat(this.<Map<String, String>>field(namespaces.get("order"), "statements"))
                    .containsOnlyKeys("findByUser");
            // Each file is logged by name as it is parsed.
            assertThat(output).contains("正在解析SqlStore.xml -> user.xml", "正在解析SqlStore.xml -> order.xml");
        });
    }

    @Test
    void sqlStoreWithoutLocationsIsEmpty(CapturedOutput output) {
        runner.run(context -> {
            // Without xml-locations the store still exists, with no namespaces, and it logs that
            // no xml is configured.
            assertThat(this.<Map<?, ?>>field(context.getBean(SqlStore.class), "namespaces")).isEmpty();
            assertThat(output).contains("没有SqlStore的xml配置");
        });
    }

    @Test
    void malformedSqlStoreFileStopsTheStart() {
        // A single classpath: location loads one file, and that file's parse error shows up as an
        // XmlResolveException cause that fails the context.
        runner.withPropertyValues("yelong.sql-store.xml-locations=classpath:sqlstore/bad/broken.xml")
                .run(context -> assertThat(context).getFailure()
                        .hasStackTraceContaining("Caused by: " + XmlResolveException.class.getName()));
    }

}
