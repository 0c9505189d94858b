/*
 * Tests login and resource tree loading through the start routine abc, run once for the whole
 * class. Other tests read the output and node cache it leaves. A wrong-password login is checked
 * by changing the setting that login() reads on each call. The last test checks that GUID lookup
 * goes by value.
 */
package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldevo.platsdk.struct.GUID_ST;
import com.beldevo.platsdk.struct.LpPlat_ResNodeInfo;
import com.sun.jna.Memory;
import com.sun.jna.NativeLong;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Logging in and loading the resource tree, and finding a cached node by GUID.
 */
public class LoginTest {

    /**
     * Output of the single abc run, shared by the tests below.
     */
    private static String printed;

    /** The start, from its beginning: no session and no cached node. */
    @BeforeClass
    public static void runAbc() throws Exception {
        // Clearing the ID and cache makes abc log in and load the tree from scratch, since
        // Console.loggedIn skips login when an ID of 1 or more is set.
        JunitTest.loginId = null;
        LocalData.arrayList.clear();
        printed = Console.run("", () -> new JunitTest().abc());
    }

    @Test
    public void abcLogsInLoadsTheTreeAndPrintsTheGuidOfNodeOne() {
        assertTrue(printed.contains("PLAT_CONNECT_SUCCESS\nPLAT_LOGIN_SUCCESS\n"));
        assertTrue(printed.contains("增加节点:平台"));
        assertTrue(printed.contains("增加节点:通道48"));
        // The cache must hold exactly 49 nodes, indices 0 to 48.
        assertEquals(49, LocalData.arrayList.size());
        assertTrue(JunitTest.loginId.intValue() >= 1);
        LpPlat_ResNodeInfo node1 = LocalData.arrayList.get(1);
        assertEquals(1001, node1.ulNodeID);
        // abc's last output line is the GUID of the node at index 1.
        assertTrue(printed.endsWith(node1.guidNodeID.ToString() + "\n"));
        // Upper-case hex in groups of 8-4-4-4-12 characters.
        assertTrue(node1.guidNodeID.ToString().matches("[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}"));
    }

    @Test
    public void aWrongPasswordPrintsTheLoginFailureAndGivesNoLoginId() throws Exception {
        System.gc(); // the installed handler must outlive a collection
        // login() reads platsdk.password on each call, so this sends the wrong password.
        System.setProperty("platsdk.password", "wrong");
        try {
            NativeLong[] id = new NativeLong[1];
            String printed = Console.run("", () -> id[0] = CommonFunctions.login());
            // An ID below 1 means the login failed.
            assertTrue(id[0].intValue() < 1);
            // The printed failure carries the same code that getError returns.
            assertTrue(printed.contains("PLAT_LOGIN_FAIL, error:" + CommonFunctions.getError()));
            assertTrue(CommonFunctions.getError() != 0);
            assertTrue(!printed.contains("增加节点"));
        } finally {
            // Cleared so that later logins use the default password again.
            System.clearProperty("platsdk.password");
        }
    }

    @Test
    public void aGuidOfEqualValueFromAnotherMessageFindsItsNode() {
        LpPlat_ResNodeInfo node = LocalData.arrayList.get(27);
        Memory other = new Memory(16);
        // Copies the 16 GUID bytes into separate memory, so the lookup must match by value and not
        // by object identity.
        other.write(0, node.guidNodeID.getPointer().getByteArray(0, 16), 0, 16);
        assertSame(node, LocalData.GetNodeInfoEx(new GUID_ST(other)));

        // Changing the last byte gives a GUID that no cached node holds, so the lookup returns
        // null.
        other.setByte(15, (byte) 0x7F);
        assertNull(LocalData.GetNodeInfoEx(new GUID_ST(other)));
    }
}
