package model;

import app.ads.adapters.TaggedWrapper;
import loader.Loader;

/**
 * Loads http URLs, with the model cache held by the given wrapper.
 */
public final class HttpUrlLoader implements Loader {
    public final TaggedWrapper cache;

    public HttpUrlLoader(TaggedWrapper cache) {
        this.cache = cache;
    }
}
