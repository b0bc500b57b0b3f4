package com.dortelin.essentials.concurrency.locks;

/**
 * Identifier of a {@link CachingLockFactory.Lock}.
 * <p>
 * An implementation decides by {@link Object#equals(Object)} and {@link Object#hashCode()} which identifiers
 * share the same {@link CachingLockFactory.Lock}.
 */
public interface LockIdentifier {
}
