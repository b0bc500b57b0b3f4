/*
 * Prints which distinct lock each command-line name gets, numbering locks in order of first
 * appearance, then reports whether clearing the factory gives the first name a different lock.
 */
import com.dortelin.essentials.concurrency.locks.CachingLockFactory;
import com.dortelin.essentials.concurrency.locks.LockIdentifier;
import java.util.ArrayList;
import java.util.List;

public class Example {

	record Name(String value) implements LockIdentifier {
	}

	public static void main(String[] args) {
		CachingLockFactory<Name> locks = new CachingLockFactory<>();
		List<Object> seen = new ArrayList<>();
		for (String arg : args) {
			Object lock = locks.retrieveLock(new Name(arg));
			synchronized (lock) {
				if (!seen.contains(lock)) {
					seen.add(lock);
				}
				// Equal names are expected to share a lock, so the arguments a b a print lock
				// numbers 1, 2, 1.
				System.out.println(arg + " -> lock " + (seen.indexOf(lock) + 1));
			}
		}
		Object first = locks.retrieveLock(new Name(args[0]));
		locks.clear();
		System.out.println("after clear, " + args[0] + " gets a new lock: " + (locks.retrieveLock(new Name(args[0])) != first));
	}
}
