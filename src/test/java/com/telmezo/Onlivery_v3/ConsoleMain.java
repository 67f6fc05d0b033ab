package com.telmezo.Onlivery_v3;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Start command: runs ConsoleSession under Robolectric outside surefire; reads commands from stdin. */
public class ConsoleMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(ConsoleSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
