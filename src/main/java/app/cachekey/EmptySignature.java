package app.cachekey;

import keys.DigestKey;

import java.security.MessageDigest;

/**
 * A simple key that generates no key data.
 */
public final class EmptySignature implements DigestKey {
    /**
     * Shared instance. It has no equals override, so keys compare by identity.
     */
    public static final EmptySignature instance = new EmptySignature();

    /**
     * Writes nothing, so it leaves the digest unchanged.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) { }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
