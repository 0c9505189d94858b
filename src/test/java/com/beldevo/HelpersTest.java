/*
 * Tests time conversion, picture saving from Base64 and the enum lookup. These checks run without
 * the SDK.
 */
package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beldevo.callback.impl.MessageCallbackImpl;
import com.beldevo.enums.Gra;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * The helpers that callers use.
 */
public class HelpersTest {

    @Test
    public void dateToStampGivesSecondsThatStampToDateReads() throws Exception {
        // dateToStamp divides milliseconds by 1000, so two times one hour apart differ by 3600.
        assertEquals(3600, CommonFunctions.dateToStamp("2019-06-01 01:00:00") - CommonFunctions.dateToStamp("2019-06-01 00:00:00"));
        // Round trip: stampToDate must turn the seconds back into the same text.
        assertEquals("2019-06-01 13:45:07", MessageCallbackImpl.stampToDate(CommonFunctions.dateToStamp("2019-06-01 13:45:07")));
    }

    @Test(expected = java.text.ParseException.class)
    public void dateToStampRejectsAnotherFormat() throws Exception {
        // The pattern needs dashes and a time part, so this parse throws ParseException.
        CommonFunctions.dateToStamp("2019/06/01");
    }

    @Test
    public void base64StringToImageWritesTheJpeg() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes a 120 × 40 RGB image as JPEG in memory.
        ImageIO.write(new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        File saved = new File("picture.jpg");
        // Removes any earlier file, so the read below sees only what the helper writes.
        saved.delete();
        // The MIME encoder breaks its output into lines, so the helper must decode text with line
        // breaks.
        MessageCallbackImpl.base64StringToImage(saved.getPath(), Base64.getMimeEncoder().encodeToString(jpeg.toByteArray()));
        BufferedImage read = ImageIO.read(saved);
        assertEquals(120, read.getWidth());
        assertEquals(40, read.getHeight());
    }

    @Test
    public void graIsFoundByItsKey() {
        assertEquals(Gra.Rectangle, Gra.getEnumByValue("rectangle"));
        // The key match is case-sensitive, so the capitalised key finds nothing.
        assertNull(Gra.getEnumByValue("Rectangle"));
    }
}
