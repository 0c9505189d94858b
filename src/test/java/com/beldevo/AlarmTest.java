/*
 * Runs the alarm subscription routine with captured console output, then ends the subscription
 * twice. The second end must fail because the first has already removed it.
 */
package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Alarms.
 */
public class AlarmTest {

    @Test
    public void subAlarmCallbackPrintsEachAlarmAndUnsubscribeEndsIt() throws Exception {
        // The routine's console input is the single line q.
        String printed = Console.run("q\n", () -> new JunitTest().subAlarmCallback());
        assertTrue(printed.contains("报警节点:1006 报警类型:视频丢失报警 是否报警:1\n"
                + "报警节点:1022 报警类型:视频丢失报警 是否报警:1\n"
                + "报警节点:1038 报警类型:视频丢失报警 是否报警:1\ntrue\n"));
        // The first unsubscribe prints true; it has to run before the next call for that call to
        // see no subscription.
        assertEquals("true\n", Console.run("", () -> new JunitTest().unsubAlarmCallback()));
        // no subscription is left to end
        assertEquals("false\n", Console.run("", () -> new JunitTest().unsubAlarmCallback()));
    }
}
