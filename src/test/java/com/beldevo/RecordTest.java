/*
 * Tests record search and download through the routines, which fill LocalData.recList with start
 * times in seconds. The download tests remove the save path first and give up after 60 seconds.
 * One of them blocks the save path with a directory.
 */
package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldevo.platsdk.struct.GUID_ST;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * Record search and download by time.
 */
public class RecordTest {

    /**
     * The download routine's save path, removed before each run.
     */
    private static final File SAVED = new File("D:\\VLC");

    @Test
    public void searchRecordListsTheHourFilesOfTheDay() throws Exception {
        String printed = Console.run("q\n", () -> new JunitTest().searchRecord());
        long day = CommonFunctions.dateToStamp("2019-06-01 00:00:00");
        // One file for each hour from hour 0 to hour 22, so 23 entries.
        assertEquals(23, LocalData.recList.size());
        assertEquals(day, (long) LocalData.recList.get(0));
        // The last entry starts 22 × 3600 = 79200 seconds after midnight.
        assertEquals(day + 22 * 3600, (long) LocalData.recList.get(22));
        // Printed file numbers count from 1, while recList indices count from 0.
        assertTrue(printed.contains("录像文件1开始时间：2019-06-01 00:00:00结束时间：2019-06-01 01:00:00\n"));
        assertTrue(printed.contains("录像文件23开始时间：2019-06-01 22:00:00结束时间：2019-06-01 23:00:00\n"));
        assertTrue(printed.contains("错误码：0\n"));
        // The routine sets this flag after the search ends.
        assertTrue(JunitTest.recordSearched);
    }

    @Test
    public void aSpanWithNoRecordingFindsNone() throws Exception {
        Console.loggedIn();
        GUID_ST guid = LocalData.arrayList.get(2).guidNodeID;
        long start = CommonFunctions.dateToStamp("2019-06-01 10:00:00");
        String printed = Console.run("", () -> assertTrue(
                PlatSdk.INSTANCE.Plat_RecordSearch_Guid(JunitTest.loginId, guid, 0xFFFF, start, start, true)));
        assertEquals("录像搜索回调\n", printed);
        assertTrue(LocalData.recList.isEmpty());
    }

    @Test(timeout = 60000)
    public void downLoadByTimeWritesTheSpanWithItsProgress() throws Exception {
        // Removes an earlier file, so the read below sees only this download.
        SAVED.delete();
        // The flag is cleared before the routine runs.
        JunitTest.recordSearched = false;
        String printed = Console.run("q\n", () -> new JunitTest().downLoadByTime());
        // Progress is printed at each quarter between the start and end lines.
        assertTrue(printed.contains("开始下载录像\n下载进度：25%\n下载进度：50%\n下载进度：75%\n下载录像结束\n"));
        List<String> lines = Files.readAllLines(SAVED.toPath());
        assertEquals(1000, lines.size());
        // The first line names channel 2 and the start second of the entry at index 1.
        assertEquals("channel 2 second " + LocalData.recList.get(1), lines.get(0));
    }

    @Test(timeout = 60000)
    public void aDownloadThatFailsEndsThePolling() throws Exception {
        SAVED.delete();
        // A directory at the save path cannot be opened as a file, so the download fails.
        assertTrue(SAVED.mkdir()); // a save path that can't be opened as a file
        JunitTest.recordSearched = false;
        try {
            String printed = Console.run("q\n", () -> new JunitTest().downLoadByTime());
            // Neither the start line nor any progress is printed, and the timeout fails the test
            // if polling never ends.
            assertFalse(printed.contains("下载进度"));
            assertFalse(printed.contains("开始下载录像"));
        } finally {
            SAVED.delete();
        }
    }
}
