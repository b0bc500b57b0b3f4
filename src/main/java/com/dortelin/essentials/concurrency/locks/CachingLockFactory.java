package com.dortelin.essentials.concurrency.locks;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for {@link Lock}s based on {@link LockIdentifier}s.
 * <p>
 * Can be used to get the same lock by different {@link LockIdentifier}s even for different threads/sources.
 * <p>
 * The {@link Lock}s are cached in a {@link Map} (with their identifiers as respective keys), so that multiple
 * runs with the same identifier will always yield the same lock.
 * <p>
 * <b>Be aware that using this class incautiously can lead to memory leaks, since the {@link Map} will
 * only grow as more locks are used/retrieved.</b>
 *
 * @param <T> The type of {@link LockIdentifier} to use
 */
public final class CachingLockFactory<T extends LockIdentifier> {

	/**
	 * A reentrant lock that can be locked by all threads associated with a {@link LockIdentifier}.
	 */
	public final class Lock {

		private Lock() {
		}
	}

	/**
	 * Not thread-safe itself; only touched inside synchronized methods.
	 */
	private final Map<T, Lock> cache = new HashMap<>();

	/**
	 * Retrieve a reentrant {@link Lock} for the given {@link LockIdentifier}.
	 *
	 * @param identifier The identifier to retrieve the {@link Lock} by; might yield the same {@link Lock} for different identifiers,
	 *                   depending on how an identifier implementation is configured for how it associates itself to another identifier
	 *                   by equals and hash code.
	 * @return A lock for that identifier
	 */
	public synchronized Lock retrieveLock(T identifier) {
		// Check, insert and read all run under this factory's monitor, so concurrent callers with
		// equal identifiers get one Lock; a null identifier is a valid key.
		if (!this.cache.containsKey(identifier)) {
			this.cache.put(identifier, new Lock());
		}
		return this.cache.get(identifier);
	}

	/**
	 * Clears this factory from its internal cache of {@link Lock}s.
	 * <p>
	 * Intended to be used to clean up the memory load of this factory.
	 */
	public synchronized void clear() {
		// Locks handed out before this call leave the cache, so the same identifier afterwards
		// yields a new, different Lock.
		this.cache.clear();
	}
}
