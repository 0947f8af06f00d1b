package com.quavitra.ads.models;

/**
 * Constant names are used as ids through name(), so renaming one changes the value sent and
 * compared.
 */
public enum UnionID {
    quavitra,
    // 穿山甲联盟
    csjplatform,
    // 谷歌联盟
    admob,
    // 广点通联盟
    gdt,
    // 百度联盟
    baidu,
    // 华为联盟
    huawei
}
