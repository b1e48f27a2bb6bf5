package net.qualavio.craftcorelib.platform.services;

import net.qualavio.craftcorelib.api.config.ConfigSpec;

/** 配置加载器. */
public interface IConfigHelper {
    /** 注册配置. */
    void register(ConfigSpec spec);
}
