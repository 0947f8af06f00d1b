/*
 * Only holds the MessageDigest it is given; it creates and configures none itself.
 */
package app.core;

import java.security.MessageDigest;

/**
 * A SHA-256 digester.
 */
public final class Sha256Digester {
    public final MessageDigest digest;

    public Sha256Digester(MessageDigest digest) {
        this.digest = digest;
    }
}
