/*
 * Picks process and netstat manager implementations for the host operating system at startup and
 * combines them into one process/netstat support bean. The choice uses the commons-lang
 * SystemUtils OS flags, checked when each bean method runs. Both managers receive the same
 * RuntimeExecutor and RuntimeExecResultFactory beans from the context, and startup fails if either
 * is absent. SystemProcessNetstatSupport is built only after both managers exist.
 */
package org.lannenix.spring.boot.autoconfigure;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.core.lang.runtime.executor.RuntimeExecutor;
import org.lannenix.core.lang.runtime.result.RuntimeExecResultFactory;
import org.lannenix.system.manager.netstat.SystemNetstatManager;
import org.lannenix.system.manager.process.SystemProcessManager;
import org.lannenix.system.os.linux.manager.netstat.DefaultLinuxSystemNetstatManager;
import org.lannenix.system.os.linux.manager.process.DefaultLinuxSystemProcessManager;
import org.lannenix.system.os.windows.manager.netstat.DefaultWindowsSystemNetstatManager;
import org.lannenix.system.os.windows.manager.process.DefaultWindowsSystemProcessManager;
import org.lannenix.system.support.pronet.DefaultSystemProcessNetstatSupport;
import org.lannenix.system.support.pronet.SystemProcessNetstatSupport;

/**
 * yelong 系统相关
 */
@Configuration
public class YelongCoreSystemAutoConfiguration {

    /**
     * Used only to record which OS-specific manager was chosen.
     */
    private static final Logger logger = LoggerFactory.getLogger(YelongCoreSystemAutoConfiguration.class);

    /**
     * 系统进程管理器
     * 
     * @param runtimeExecutor 命令执行工具
     * @return 系统进程管理器
     */
    @Bean
    @ConditionalOnMissingBean
    public SystemProcessManager systemProcessManager(RuntimeExecutor runtimeExecutor,
            RuntimeExecResultFactory runtimeExecResultFactory) {
        // Windows is tested before Linux. When neither flag is true, for example on macOS, control
        // falls through to the Windows manager below without logging.
        if (SystemUtils.IS_OS_WINDOWS) {
            logger.info("初始化Windows系统进程管理器");
            return new DefaultWindowsSystemProcessManager(runtimeExecutor, runtimeExecResultFactory);
        } else if (SystemUtils.IS_OS_LINUX) {
            logger.info("初始化linux系统进程管理器");
            return new DefaultLinuxSystemProcessManager(runtimeExecutor, runtimeExecResultFactory);
        }
        return new DefaultWindowsSystemProcessManager(runtimeExecutor, runtimeExecResultFactory);
    }

    /**
     * 系统网络端口管理器
     * 
     * @param runtimeExecutor 命令执行工具
     * 
     * @return 系统网络端口管理器
     */
    @Bean
    @ConditionalOnMissingBean
    public SystemNetstatManager systemNetstatManager(RuntimeExecutor runtimeExecutor,
            RuntimeExecResultFactory runtimeExecResultFactory) {
        // Uses the same flags in the same order as systemProcessManager, so both managers on a
        // host always come from the same OS family.
        if (SystemUtils.IS_OS_WINDOWS) {
            logger.info("初始化windows系统网络端口管理器");
            return new DefaultWindowsSystemNetstatManager(runtimeExecutor, runtimeExecResultFactory);
        } else if (SystemUtils.IS_OS_LINUX) {
            logger.info("初始化linux系统网络端口管理器");
            return new DefaultLinuxSystemNetstatManager(runtimeExecutor, runtimeExecResultFactory);
        }
        return new DefaultWindowsSystemNetstatManager(runtimeExecutor, runtimeExecResultFactory);
    }

    /**
     * 系统进程与网络端口相关工具
     * 
     * @param   systemProcessManager 系统进程管理器
     * @param   systemNetstatManager 系统网络端口管理器
     * 
     * @return  系统进程与网络端口相关工具
     */
    @Bean
    @ConditionalOnMissingBean
    public SystemProcessNetstatSupport systemProcessNetstatTools(SystemProcessManager systemProcessManager,
            SystemNetstatManager systemNetstatManager) {
        // Combines whichever managers were selected above, or user-defined replacements, so a
        // custom SystemProcessManager is the one this support bean is given.
        return new DefaultSystemProcessNetstatSupport(systemProcessManager, systemNetstatManager);
    }

}
