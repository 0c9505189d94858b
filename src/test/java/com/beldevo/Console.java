package com.beldevo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs JunitTest's routines as a user does, with the console captured.
 */
final class Console {

    interface Routine {
        void run() throws Exception;
    }

    /**
     * Runs the routine with System.in fed from input and returns what it printed.
     */
    static String run(String input, Routine routine) throws Exception {
        // Kept so the finally block can restore them even when the routine throws; otherwise later
        // tests would print into this buffer.
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        try {
            routine.run();
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * Logs in through the start, JunitTest.abc, unless a session is open already.
     */
    static void loggedIn() {
        // A login id below 1 means a failed login, so it counts as no session.
        if (JunitTest.loginId == null || JunitTest.loginId.intValue() < 1) {
            new JunitTest().abc();
        }
    }
}
