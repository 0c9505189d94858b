/*
 * Tests upgrade and live-play calls through captured console output. The upgrade test writes a
 * package file, runs the routine and checks the printed progress. Other tests call the SDK
 * directly on cached nodes after Console.loggedIn.
 */
package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldevo.platsdk.struct.GUID_ST;
import com.sun.jna.NativeLong;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Device upgrade, and the live-play and configuration answers.
 */
public class DeviceTest {

    /**
     * The package path the upgrade routine sends; the test creates the file there.
     */
    private static final File PACKAGE = new File("C:\\Users\\devuser\\Desktop\\appfs_190513143421");

    @Test
    public void upgradeDevSendsThePackageAndPrintsItsProgress() throws Exception {
        // Writes a 1000-byte package of zeros so the file exists before the routine sends it.
        Files.write(PACKAGE.toPath(), new byte[1000]);
        String printed = Console.run("q\n", () -> new JunitTest().UpgradeDev());
        assertTrue(printed.contains("升级进度:25\n升级进度:25\n"));
        // Output must end with 100 percent and the success line, after the 25 percent lines.
        assertTrue(printed.endsWith("升级进度:100\n升级成功，请等待设备重启\n"));
    }

    @Test
    public void aPackageThatCannotBeReadIsRefused() throws Exception {
        Console.loggedIn();
        GUID_ST guid = LocalData.arrayList.get(27).guidNodeID;
        // An upgrade from a path that doesn't exist returns 0, prints nothing and leaves a nonzero
        // last error.
        String printed = Console.run("", () -> assertEquals(0,
                PlatSdk.INSTANCE.Plat_UpgradeDev(JunitTest.loginId, guid, "no such package").intValue()));
        assertEquals("", printed);
        assertTrue(CommonFunctions.getError() != 0);
    }

    @Test
    public void livePlayAndConfigurationAnswersPrintTheirValues() throws Exception {
        Console.loggedIn();
        GUID_ST guid = LocalData.arrayList.get(3).guidNodeID;
        // One-element array, because a lambda can only assign into an effectively final local.
        NativeLong[] play = new NativeLong[1];
        String printed = Console.run("", () -> play[0] = PlatSdk.INSTANCE.Plat_LivePlayEx(JunitTest.loginId, guid, 0, null, null, null));
        assertTrue(play[0].intValue() > 0);
        // The play handle followed by a newline is the only output printed during the call.
        assertEquals(play[0].intValue() + "\n", printed);
        printed = Console.run("", () -> assertTrue(PlatSdk.INSTANCE.Plat_GetDevConfigEx(JunitTest.loginId, guid, 5)));
        // The configuration request for type 5 prints 1003 and nothing else.
        assertEquals("1003\n", printed);
    }
}
