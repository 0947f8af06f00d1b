package com.bytedance.sdk.openadsdk.core.model;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): what a template is asked for.
 */
public class TemplateContext {
}
