/*
 * Part of the backend replacement (see Backend): the Robolectric runner that hosts the app with the
 * replacement running. The backend package (and gson, which its answers are made of) is left to
 * the JVM's own class loader, so one server serves every test of the run.
 */
package backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class BackendRunner extends RobolectricTestRunner {
    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.").doNotAcquirePackage("com.google.gson.").build();
    }
}
