/*
 * Wraps one non-null object as a cache key whose equality, hash code and digest all derive from
 * that object; the constructor rejects null so later calls can dereference it without checks.
 */
package app.cachekey;

import keys.DigestKey;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements DigestKey {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Digest bytes come from toString, so two objects with the same text give the same digest
        // even when equals says they differ.
        messageDigest.update(object.toString().getBytes(DigestKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
