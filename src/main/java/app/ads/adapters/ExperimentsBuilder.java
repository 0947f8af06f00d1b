package app.ads.adapters;

import java.util.HashMap;
import java.util.Map;

/**
 * A builder of experiment flags, by class.
 */
public final class ExperimentsBuilder {
    public final Map<Class<?>, Object> experiments = new HashMap<>();
}
