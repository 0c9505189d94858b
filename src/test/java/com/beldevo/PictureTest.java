/*
 * Tests picture search and picture info through the routines, reading results from
 * LocalData.picList. A failing lookup is checked by calling the SDK directly with another node's
 * GUID.
 */
package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldevo.platsdk.struct.GUID_ST;
import com.beldevo.platsdk.struct.Net_Pic_Log;

import org.junit.Test;

/**
 * Picture search and picture info.
 */
public class PictureTest {

    @Test
    public void searchIPCPicListsTheFirstPageOfPictures() throws Exception {
        String printed = Console.run("q\n", () -> new JunitTest().SearchIPCPic());
        // The first page holds ten records, named by the hour from 00 to 09.
        assertEquals(10, LocalData.picList.size());
        Net_Pic_Log first = LocalData.picList.get(0);
        // The first record's time equals the start of that day's first hour in seconds.
        assertEquals(CommonFunctions.dateToStamp("2019-06-01 00:00:00"), first.dwTime);
        assertTrue(printed.contains("搜到第0张图片CH02_20190601000000.jpg"));
        assertTrue(printed.contains("搜到第9张图片CH02_20190601090000.jpg"));
        // The routine sets this flag once the search has finished.
        assertTrue(JunitTest.picSearched);
    }

    @Test
    public void getIPCPicGivesTheSizeOfTheSearchedPicture() throws Exception {
        String printed = Console.run("q\n", () -> new JunitTest().GetIPCPic());
        String[] lines = printed.split("\n");
        // The last printed line is the picture size and must be a positive number.
        assertTrue(Long.parseLong(lines[lines.length - 1]) > 0);
    }

    @Test
    public void anotherChannelHasNoSuchPicture() throws Exception {
        // Searches first, so picList is filled even when this test runs alone.
        Console.run("q\n", () -> new JunitTest().SearchIPCPic());
        Net_Pic_Log picture = LocalData.picList.get(1);
        GUID_ST other = LocalData.arrayList.get(44).guidNodeID;
        // The name is decoded from all 64 bytes, and the array length is passed as the name
        // length.
        String name = new String(picture.byPicName, "GB2312");
        // The same record asked for on node 44 returns 0 and sets a nonzero last error.
        assertEquals(0, PlatSdk.INSTANCE.Plat_GetPicInfoEx(JunitTest.loginId, other, picture.dwTime, name,
                picture.byPicName.length, true, picture.dwImageIndex, picture.dwPageIndex, picture.dwPageSize).intValue());
        assertTrue(CommonFunctions.getError() != 0);
    }
}
