// Stand-in for Play Core's in-app update: a provider that makes its instance once and then returns it.
package unnamed;

import java.util.function.Supplier;

public class InstanceProvider {
    private final Supplier<?> factory;
    private Object instance;

    public InstanceProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (instance == null) {
            instance = factory.get();
        }
        return instance;
    }
}
