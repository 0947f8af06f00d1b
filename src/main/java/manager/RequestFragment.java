package manager;

/**
 * The fragment that a request manager is attached to.
 */
public final class RequestFragment {
}
