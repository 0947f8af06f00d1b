package core;

/**
 * Supplies a device id.
 */
public interface IdProvider {
    String getId();
}
