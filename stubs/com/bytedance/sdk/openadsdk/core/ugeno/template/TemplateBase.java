package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.TemplateContext;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): the source of an ad's layout template.
 */
public abstract class TemplateBase {
    public abstract String getTemplate(TemplateContext templateContext, int adType, int renderType);
}
