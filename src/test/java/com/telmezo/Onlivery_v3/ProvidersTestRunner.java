package com.telmezo.Onlivery_v3;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that also creates the manifest's content providers before
 * Application.onCreate, as a device does. Robolectric 4.18.1 has the switch
 * (AndroidTestEnvironment.setInstallContentProviders) but never turns it on, so
 * FacebookInitProvider would not run and AppEventsLogger.activateApp would throw. Each test's app also
 * gets a new Branch instance, as a new process does.
 */
public class ProvidersTestRunner extends RobolectricTestRunner {
    /**
     * The statics where Branch's SDK keeps its instance, preferences and request queue (with the application
     * they were made for). Robolectric keeps them from test to test; a device starts each run of the app in a
     * new process without them, so they are cleared before the app's own Branch.getAutoInstance makes them.
     */
    private static final String[][] BRANCH = {{"io.branch.referral.Branch", "branchReferral_"},
            {"io.branch.referral.PrefHelper", "prefHelper_"}, {"io.branch.referral.ServerRequestQueue", "SharedInstance"}};

    public ProvidersTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        for (String[] singleton : BRANCH) {
            Field field = sandbox.getRobolectricClassLoader().loadClass(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
