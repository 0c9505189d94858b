package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldevo.enums.enPlat_PTZ_Control;
import com.beldevo.platsdk.struct.GUID_ST;
import com.beldevo.platsdk.struct.Plat_CruiseItem;
import com.beldevo.platsdk.struct.Plat_Preset_Item;

import org.junit.Test;

/**
 * PTZ moves, presets, cruise lines, guard and device ability, on the node the
 * routines use.
 */
public class PtzTest {

    private static final PlatSdk SDK = PlatSdk.INSTANCE;

    /**
     * Logs in if needed, then returns the GUID of the node at index 44; the tests below assume
     * that index is the PTZ camera.
     */
    private static GUID_ST camera() {
        Console.loggedIn();
        return LocalData.arrayList.get(44).guidNodeID;
    }

    /**
     * Queries presets with no item; the tests read LocalData.presetList straight after, so the
     * query refreshes that list.
     */
    private static void getPresets() {
        SDK.Plat_PTZPresetInfoEx(JunitTest.loginId, camera(), enPlat_PTZ_Control.PRESETGET.getValue(), null);
    }

    @Test
    public void platPtzControlOtherMovesAndStops() throws Exception {
        String printed = Console.run("", () -> new JunitTest().platPtzControlOther());
        // A right move then a stop must both succeed, followed by a 0.
        assertTrue(printed.contains("PTZ Control:RIGHT result:true\nPTZ Control:STOP result:true\n0\n"));
    }

    @Test
    public void testPlatPTZPresetInfoListsThePresetsAndDeletesTheFirst() throws Exception {
        String printed = Console.run("", () -> new JunitTest().testPlatPTZPresetInfo());
        // presetList still holds the list read before the delete, so its first entry is the preset
        // that was deleted.
        Plat_Preset_Item first = LocalData.presetList.get(0);
        int deleted = first.nIndex;
        // The listing prints the index directly followed by the name decoded as GB2312.
        assertTrue(printed.contains("preset index:" + deleted + new String(first.szName, "GB2312")));
        assertTrue(printed.contains("PRESETGET result:true"));
        assertTrue(printed.contains("删除预置点信息: err:0\n"));
        assertTrue(printed.contains("PRESETDEL result:true"));

        getPresets();
        // A fresh query must no longer list the deleted index.
        assertTrue(LocalData.presetList.stream().noneMatch(p -> p.nIndex == deleted));

        // added back, so that the routine that goes to preset 1 still finds it
        String added = Console.run("", () -> assertTrue(
                SDK.Plat_PTZPresetInfoEx(JunitTest.loginId, camera(), enPlat_PTZ_Control.PRESETADD.getValue(), first)));
        // Re-adding the saved item prints error 0.
        assertTrue(added.contains("增加预置点信息: err:0\n"));
        getPresets();
        // After a fresh query, the index is listed again.
        assertTrue(LocalData.presetList.stream().anyMatch(p -> p.nIndex == deleted));
    }

    @Test
    public void testPlatGotoPTZPresetGoesToPresetOne() throws Exception {
        String printed = Console.run("", () -> new JunitTest().testPlatGotoPTZPreset());
        // The routine goes to preset 1, which the preset test restores.
        assertTrue(printed.contains("调用预置位:1 result:true"));
    }

    @Test
    public void testPlatPTZCruiseInfoOptAddsListsAndDeletesALine() throws Exception {
        // Taken before the run: the new line is expected at the cached line count plus two, so 3
        // cached lines give index 5.
        int index = LocalData.cruseList.size() + 2;
        String printed = Console.run("", () -> new JunitTest().testPlatPTZCruiseInfoOpt());
        assertTrue(printed.contains("add cruise\n添加巡航线:true\n"));
        assertTrue(printed.contains("cruise index:1巡航线1"));
        // The new line is listed by index and name.
        assertTrue(printed.contains("cruise index:" + index + "456"));
        assertTrue(printed.contains("获取巡航线:true\n0\n"));
        // The new line's first point is preset 2.
        assertTrue(LocalData.cruseList.stream().anyMatch(c -> c.nIndex == index && c.pCruisePointList[0].nIndex == 2));
        // The routine's last printed line is the add label with true.
        assertTrue(printed.endsWith("添加巡航线:true\n"));

        SDK.Plat_PTZCruiseInfoOptEx(JunitTest.loginId, camera(), enPlat_PTZ_Control.CRUISEGET.getValue(), null);
        // A fresh query shows that the routine's own line is gone.
        assertTrue(LocalData.cruseList.stream().noneMatch(c -> c.nIndex == index));
    }

    @Test
    public void testPlatPTZCruiseStartsLineOne() throws Exception {
        String printed = Console.run("", () -> new JunitTest().testPlatPTZCruise());
        assertTrue(printed.contains("调用巡航线:true"));
    }

    @Test
    public void setGuardStoresTheGuard() throws Exception {
        // setGuard prints only true.
        assertEquals("true\n", Console.run("", () -> new JunitTest().setGuard()));
        // a preset number out of range, or no time, is refused
        assertFalse(SDK.Plat_PTZSetGuardEx(JunitTest.loginId, camera(), false, "PRE", 71, 0));
        assertFalse(SDK.Plat_PTZSetGuardEx(JunitTest.loginId, camera(), false, "PRE", 0, 7));
        // The refusals leave a nonzero last error.
        assertTrue(CommonFunctions.getError() != 0);
    }

    @Test
    public void getDeviceAbilityPrintsTheAskedBitsOfItsDevice() throws Exception {
        // as when it is the first routine run: no message handler yet and no node cached
        SDK.Plat_SetMessageCBEx(null, null);
        // Empties the node cache, so the routine has to start with no node cached.
        LocalData.arrayList.clear();
        String printed = Console.run("q\n", () -> new JunitTest().getDeviceAbility());
        // The printed ability is 2 with error code 0.
        assertTrue(printed.contains("true\n能力集：2\n错误码：0\n"));
    }

    @Test
    public void unknownNodesPresetsAndLinesAreRefused() throws Exception {
        // Only Data1 is set, so this GUID matches no cached node.
        GUID_ST unknown = new GUID_ST();
        unknown.Data1 = 0x12345678;
        assertFalse(SDK.Plat_PtzControl_OtherEx(JunitTest.loginId, unknown, enPlat_PTZ_Control.LEFT.getValue(), 4));
        assertTrue(CommonFunctions.getError() != 0);

        // Preset 200 does not exist on the camera, so going to it is refused.
        assertFalse(SDK.Plat_GotoPTZPresetEx(JunitTest.loginId, camera(), 200, 4));
        Plat_Preset_Item missing = new Plat_Preset_Item();
        missing.nIndex = 200;
        String printed = Console.run("", () -> assertFalse(
                SDK.Plat_PTZPresetInfoEx(JunitTest.loginId, camera(), enPlat_PTZ_Control.PRESETDEL.getValue(), missing)));
        // The printed delete error equals the SDK's last error.
        assertTrue(printed.contains("删除预置点信息: err:" + CommonFunctions.getError() + "\n"));
        assertTrue(CommonFunctions.getError() != 0);
        // a delete needs the preset
        assertFalse(SDK.Plat_PTZPresetInfoEx(JunitTest.loginId, camera(), enPlat_PTZ_Control.PRESETDEL.getValue(), null));

        assertFalse(SDK.Plat_PTZCruiseEx(JunitTest.loginId, camera(), enPlat_PTZ_Control.CRUISEGO.getValue(), 9, 4));
        Plat_CruiseItem line = new Plat_CruiseItem();
        line.nIndex = 9;
        assertFalse(SDK.Plat_PTZCruiseInfoOptEx(JunitTest.loginId, camera(), enPlat_PTZ_Control.CRUISEDEL.getValue(), line));
    }
}
