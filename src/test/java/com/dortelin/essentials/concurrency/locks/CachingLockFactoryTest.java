/*
 * Unit tests that check the factory returns the same lock for equal identifiers, a different lock
 * for unequal ones, and fresh locks after clear.
 */
package com.dortelin.essentials.concurrency.locks;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CachingLockFactoryTest {

	record Id(String name) implements LockIdentifier {
	}

	private final CachingLockFactory<Id> locks = new CachingLockFactory<>();

	@Test
	public void equalIdentifiersShareOneLock() {
		assertSame(this.locks.retrieveLock(new Id("a")), this.locks.retrieveLock(new Id("a")));
		assertNotSame(this.locks.retrieveLock(new Id("a")), this.locks.retrieveLock(new Id("b")));
		// A null identifier is also accepted, and it maps to one shared lock.
		assertSame(this.locks.retrieveLock(null), this.locks.retrieveLock(null));
	}

	@Test
	public void clearHandsOutNewLocks() {
		CachingLockFactory<Id>.Lock before = this.locks.retrieveLock(new Id("a"));
		this.locks.clear();
		assertNotSame(before, this.locks.retrieveLock(new Id("a")));
	}
}
