/*
 * Tests the auto-configuration that the autoConfigurationMode property switches between two modes.
 * In mode3 it builds a SqlSessionFactory, SqlSession, SqlExecutor and ModelService for each
 * spring.datasource property group, each on its own database. In mode4 it gives
 * DataSourceProperties that point at EmptyDriver. Each test starts a new context from the shared
 * runner with its own properties, then checks bean names, captured console output or the startup
 * failure. The execute helper runs raw SQL through a group's session so a test can show that the
 * groups do not share a database.
 */
package org.lannenix.spring.boot.autoconfigure.model;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.ibatis.builder.StaticSqlSource;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.util.ReflectionTestUtils;
import org.lannenix.core.sql.connection.empty.EmptyDriver;
import org.lannenix.model.service.configuration.ModelServiceConfigurationCustomizer;
import org.lannenix.model.service.interceptor.ModelServiceInterceptor;
import org.lannenix.model.support.mybatis.service.MybatisModelServiceConfiguration;
import org.lannenix.spring.boot.autoconfigure.YelongCoreAutoConfiguration;
import org.lannenix.spring.boot.autoconfigure.model.mode3.ModelMode3AutoConfiguration;
import org.lannenix.spring.boot.autoconfigure.model.mode4.ModelMode4AutoConfiguration;
import org.lannenix.spring.boot.autoconfigure.util.DataSourcePropertiesUtils;

/**
 * The extension lets a test take a CapturedOutput parameter, which the mode tests search for the
 * mode line printed at startup.
 */
@ExtendWith(OutputCaptureExtension.class)
class ModelModeAutoConfigurationTest {

    /**
     * Each withPropertyValues or withBean call returns a new runner, so one test's properties
     * never reach another test.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(YelongCoreAutoConfiguration.class, ModelMode3AutoConfiguration.class,
                    ModelMode4AutoConfiguration.class));

    /**
     * Two groups use different separators: order with a hyphen and pay with an underscore. Each
     * points at its own in-memory H2 database, kept open by DB_CLOSE_DELAY=-1 so a table outlives
     * one connection. The plain spring.datasource.url has no group name, and the tests expect only
     * two factories, so it forms no group.
     */
    private static final String[] MODE3 = { "yelong.autoConfigurationMode=mode3",
            "spring.datasource-order.url=jdbc:h2:mem:order;DB_CLOSE_DELAY=-1",
            "spring.datasource-order.driver-class-name=org.h2.Driver", "spring.datasource-order.username=sa",
            "spring.datasource-order.model-properties.any=1",
            "spring.datasource_pay.url=jdbc:h2:mem:pay;DB_CLOSE_DELAY=-1",
            "spring.datasource_pay.driver-class-name=org.h2.Driver", "spring.datasource_pay.username=sa",
            "spring.datasource.url=jdbc:h2:mem:bare" };

    /**
     * Reads a private field that has no getter, so a test can see what a configuration holds at a
     * given moment.
     */
    private static Object field(Object target, String name) {
        return ReflectionTestUtils.getField(target, name);
    }

    /** runs one SQL statement through the session as a mapped statement */
    private static List<Integer> execute(SqlSessionTemplate session, String sql) {
        // Each group has its own MyBatis Configuration, so the statement ids below are counted
        // separately per group.
        Configuration configuration = session.getConfiguration();
        // Gives a new id on every call: the first call on an empty configuration makes
        // "statement0", the next "statement1". Because the id has no dot, each statement adds
        // exactly one name to the count.
        String id = "statement" + configuration.getMappedStatementNames().size();
        // An Integer result map with no mappings turns each row's single column into an Integer,
        // so a count(*) query comes back as a one-element list such as [1].
        ResultMap resultMap = new ResultMap.Builder(configuration, id, Integer.class, new ArrayList<>()).build();
        configuration.addMappedStatement(new MappedStatement.Builder(configuration, id,
                new StaticSqlSource(configuration, sql), SqlCommandType.SELECT)
                .resultMaps(Collections.singletonList(resultMap)).build());
        return session.selectList(id);
    }

    @Test
    void mode3MakesBeansForEachGroupOnItsOwnDatabase(CapturedOutput output) {
        runner.withPropertyValues(MODE3).run(context -> {
            for (String group : new String[] { "order", "pay" }) {
                // Bean names are the group name followed by a fixed suffix, for example
                // orderSqlSessionFactory.
                assertThat(context).hasBean(group + "SqlSessionFactory").hasBean(group + "SqlSession")
                        .hasBean(group + "SqlExecutor").hasBean(group + "ModelService");
            }
            // Exactly two factories, which shows the bare spring.datasource.url made no group.
            assertThat(context.getBeansOfType(SqlSessionFactory.class)).hasSize(2);
            String count = "select count(*) from information_schema.tables where table_name = 'ITEM'";
            SqlSessionTemplate order = context.getBean("orderSqlSession", SqlSessionTemplate.class);
            SqlSessionTemplate pay = context.getBean("paySqlSession", SqlSessionTemplate.class);
            // The table is created only in the order database.
            execute(order, "create table item(id int)");
            assertThat(execute(order, count)).containsExactly(1);
            // The pay database sees no ITEM table, so the two groups do not share a database.
            assertThat(execute(pay, count)).containsExactly(0);
            assertThat(output).contains("yelong model mode : mode3");
        });
    }

    @Test
    void beanNamesFromBeanPropertiesOrFromTheKey() {
        // The camelCase key datasourceOrder yields the group name "Order" as written, so its beans
        // start with a capital O. The pay group renames two of its beans through bean-properties.
        runner.withPropertyValues("yelong.autoConfigurationMode=mode3", "spring.datasourceOrder.url=jdbc:h2:mem:named",
                "spring.datasource-pay.url=jdbc:h2:mem:given",
                "spring.datasource-pay.bean-properties.model-service-bean-name=payService",
                "spring.datasource-pay.bean-properties.sql-session-bean-name=paySession").run(context -> {
                    assertThat(context).hasBean("OrderModelService").hasBean("OrderSqlExecutor")
                            .hasBean("OrderSqlSessionFactory").hasBean("OrderSqlSession");
                    // Only the two renamed beans change. The SqlExecutor keeps its default name,
                    // and the default names for the renamed beans are absent.
                    assertThat(context).hasBean("payService").hasBean("paySession").hasBean("paySqlExecutor")
                            .doesNotHaveBean("payModelService").doesNotHaveBean("paySqlSession");
                });
    }

    @Test
    void customizersRunOncePerGroupAfterTheConfigurationIsFilled() {
        // An empty interceptor whose identity is all the assertions compare.
        ModelServiceInterceptor interceptor = new ModelServiceInterceptor() {
        };
        List<MybatisModelServiceConfiguration> customized = new ArrayList<>();
        List<Object> seenInterceptors = new ArrayList<>();
        List<Object> seenModelProperties = new ArrayList<>();
        // Records each configuration passed in, along with its interceptors and modelProperties at
        // call time, so the assertions show what was already filled in before the customizer ran.
        ModelServiceConfigurationCustomizer customizer = configuration -> {
            customized.add(configuration);
            seenInterceptors.addAll((List<?>) field(configuration, "interceptors"));
            seenModelProperties.add(field(configuration.getModelConfiguration(), "modelProperties"));
        };
        runner.withPropertyValues(MODE3).withBean(ModelServiceInterceptor.class, () -> interceptor)
                .withBean(ModelServiceConfigurationCustomizer.class, () -> customizer).run(context -> {
                    // One call per group, each with a different configuration object.
                    assertThat(customized).hasSize(2).doesNotHaveDuplicates();
                    // The single interceptor bean appears once in each group's list.
                    assertThat(seenInterceptors).containsExactly(interceptor, interceptor);
                    // Both groups have modelProperties, including pay, which sets no
                    // model-properties keys.
                    assertThat(seenModelProperties).hasSize(2).doesNotContainNull();
                    // The configuration also keeps the list of customizers applied to it.
                    assertThat(field(customized.get(0), "customizers")).isEqualTo(Collections.singletonList(customizer));
                    // The order model service holds one of the configurations the customizer saw.
                    assertThat(field(context.getBean("orderModelService"), "modelServiceConfiguration")).isIn(customized);
                });
    }

    @Test
    void invalidGroupsStopTheStart() {
        // A group without a url stops the context, and the cause message names the missing key.
        runner.withPropertyValues("yelong.autoConfigurationMode=mode3", "spring.datasource-order.username=sa")
                .run(context -> assertThat(context).getFailure().isInstanceOf(BeanCreationException.class)
                        .getCause().hasMessage("datasource-order.url 是必须的"));
        // A key with nothing after the separator is rejected as an invalid group name.
        runner.withPropertyValues("yelong.autoConfigurationMode=mode3", "spring.datasource-.url=jdbc:h2:mem:x")
                .run(context -> assertThat(context).getFailure().hasMessageStartingWith("无效的datasource节点名称"));
    }

    @Test
    void withoutModeNeitherModeIsActive() {
        // Without the mode property, neither mode's configuration class is registered.
        runner.run(context -> assertThat(context).doesNotHaveBean(ModelMode3AutoConfiguration.class)
                .doesNotHaveBean(ModelMode4AutoConfiguration.class));
    }

    @Test
    void mode4GivesTheEmptyDriverDataSourceProperties(CapturedOutput output) {
        // The kebab-case key binds the same way as the camelCase key used by mode3.
        runner.withPropertyValues("yelong.auto-configuration-mode=mode4").run(context -> {
            DataSourceProperties properties = context.getBean(DataSourceProperties.class);
            assertThat(properties.getUrl()).isEqualTo("jdbc:mysql://localhost:3306");
            assertThat(properties.getDriverClassName()).isEqualTo(EmptyDriver.class.getName());
            // The driver is registered with DriverManager as well as named in the properties.
            assertThat(Collections.list(DriverManager.getDrivers())).contains(EmptyDriver.INSTANCE);
            assertThat(output).contains("yelong model mode : mode4");
        });
    }

    @Test
    void dataSourcePropertiesAreCopied() {
        DataSourceProperties spring = new DataSourceProperties();
        spring.setDriverClassName("org.h2.Driver");
        spring.setName("db");
        spring.setPassword("secret");
        spring.setUrl("jdbc:h2:mem:db");
        spring.setUsername("sa");
        // Checks that the object returned by to has the same five property values as the Spring
        // properties it was given.
        assertThat(DataSourcePropertiesUtils.to(spring))
                .extracting("driverClassName", "name", "password", "url", "username")
                .containsExactly("org.h2.Driver", "db", "secret", "jdbc:h2:mem:db", "sa");
    }

}
