package app.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The floating windows that are showing, by tag: an installed window is put here and taken out
 * when it is cancelled.
 */
public final class ServiceRegistry {
    public static final Map<String, Object> runningServices = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }
}
