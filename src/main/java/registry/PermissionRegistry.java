/*
 * Keeps Permission objects by key in one static ConcurrentHashMap that all threads share. find
 * returns any entry, while get returns only BasePermission entries. handler creates a
 * CustomPermission for a name on first request and reuses it afterwards.
 */
package registry;

import android.Manifest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import base.BasePermission;
import core.Permission;
import custompermissions.CustomPermission;

/**
 * Shared permission objects by permission name, created on first use.
 */
public final class PermissionRegistry {
    public static final Map<String, Permission> cache = new ConcurrentHashMap<>();

    private PermissionRegistry() {
    }

    public static Permission find(String name) {
        return cache.get(name);
    }

    public static BasePermission get(String name) {
        Permission permission = cache.get(name);
        // Gives null both when nothing is stored and when the entry is some other Permission type.
        return permission instanceof BasePermission ? (BasePermission) permission : null;
    }

    /**
     * The handler that checks the permission itself, for the permission types that delegate to it.
     */
    static Permission handler(String name) {
        // The prefix keeps handler entries from sharing a key with entries stored under the bare
        // permission name.
        String key = "handler:" + name;
        Permission handler = cache.get(key);
        if (handler == null) {
            handler = new CustomPermission(name);
            cache.put(key, handler);
        }
        return handler;
    }

    public static Permission getNotificationPermission() {
        return handler(Manifest.permission.POST_NOTIFICATIONS);
    }

    public static Permission getMediaImagesPermission() {
        return handler(Manifest.permission.READ_MEDIA_IMAGES);
    }
}
