package com.beldevo;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.text.SimpleDateFormat;

/**
 * Calls shared by the routines and the callbacks. The platform's address and account are settings
 * (system properties): platsdk.host, platsdk.port, platsdk.user, platsdk.password.
 */
public class CommonFunctions {

    /**
     * Falls back to the local machine when platsdk.host is unset.
     */
    static String host() {
        return System.getProperty("platsdk.host", "127.0.0.1");
    }

    static int port() {
        // Integer.getInteger returns 6003 both when platsdk.port is unset and when its value is
        // not a valid integer.
        return Integer.getInteger("platsdk.port", 6003);
    }

    /**
     * 初始化SDK
     */
    public static boolean init() {
        return PlatSdk.INSTANCE.Plat_InitializeEx(host(), port());
    }

    /**
     * 用户登录，返回登录ID
     */
    public static NativeLong login() {
        return PlatSdk.INSTANCE.Plat_LoginEx(host(), port(), System.getProperty("platsdk.user", "admin"),
                System.getProperty("platsdk.password", "123456"));
    }

    /**
     * 将时间转换为时间戳（秒）
     */
    public static long dateToStamp(String s) throws java.text.ParseException {
        // Parsed in the JVM's default time zone, and text that does not match the pattern throws
        // ParseException. Dividing by 1000 drops the milliseconds, so 1999 ms gives 1.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime() / 1000;
    }

    public static int getError() {
        return PlatSdk.INSTANCE.Plat_GetLastErrorEx();
    }

    /**
     * Copies the structure's size of bytes from p+offset into its memory; the caller then calls
     * read().
     */
    public static void GetPointerDataToStruct(Pointer p, long offset, Structure s) {
        // p must have offset + s.size() readable bytes. With offset 44 and size 80, bytes 44 to
        // 123 are copied.
        s.getPointer().write(0, p.getByteArray(offset, s.size()), 0, s.size());
    }
}
