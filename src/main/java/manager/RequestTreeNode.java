package manager;

/**
 * A node in the tree of request managers.
 */
public interface RequestTreeNode {
}
