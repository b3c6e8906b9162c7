/*
 * Checks that Axis.getService builds a Greeter through the Greeter$$Proxy class beside it, calls
 * init on the result once and returns that same instance until destroyService calls unInit and
 * drops it. An interface with no such proxy class, Unproxied, gives null.
 */
package com.dorrolia.core.axis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** A service looked up through the proxy class its interface names. */
@RunWith(RobolectricTestRunner.class)
public class AxisServiceTest {

    @Test
    public void serviceIsBuiltThroughItsProxyCachedAndDestroyed() {
        Greeter greeter = Axis.Companion.getService(Greeter.class);
        assertEquals("hello", greeter.greet());
        // The second lookup is served from the cache: it is the same object, and inits stays at 1.
        assertSame(greeter, Axis.Companion.getService(Greeter.class));
        assertEquals(1, ((GreeterImpl) greeter).inits);

        Axis.Companion.destroyService(Greeter.class);
        assertEquals(1, ((GreeterImpl) greeter).unInits);
        Greeter next = Axis.Companion.getService(Greeter.class);
        assertNotSame(greeter, next);
        // Destroying again leaves no Greeter cached once the test ends.
        Axis.Companion.destroyService(Greeter.class);

        assertNull(Axis.Companion.getService(Unproxied.class));
    }
}

interface Greeter {
    String greet();
}

interface Unproxied {
}

class GreeterImpl implements Greeter, ServiceLifecycle {
    int inits, unInits;

    @Override
    public String greet() {
        return "hello";
    }

    @Override
    public void init() {
        inits++;
    }

    @Override
    public void unInit() {
        unInits++;
    }
}

/** What the generator would write for Greeter. */
class Greeter$$Proxy implements ServiceProvider<Greeter> {
    @Override
    public Greeter buildService(Class<Greeter> cls) {
        return new GreeterImpl();
    }
}
