package listener;

/**
 * Hears the outcome of a permission request.
 */
public interface PermissionListener {
}
