package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/**
 * A builder of experiment flags, by class.
 */
public final class f_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
