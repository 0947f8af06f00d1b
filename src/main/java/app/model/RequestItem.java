package app.model;

/**
 * Something a RequestBuilder asks the user for: a permission.
 */
public interface RequestItem {
}
