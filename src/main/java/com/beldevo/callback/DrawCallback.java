/*
 * Declares a stdcall callback through which native code hands Java a port handle, a Windows
 * drawing device-context handle and user data.
 */
package com.beldevo.callback;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.examples.win32.W32API;
import com.sun.jna.win32.StdCallLibrary;

/**
 * 
 * HDC:绘图设备上下文句柄 PLAT_PLAYRESULT回调绘图 j2SDK中并不默认提供WINDOWS API操作 引用
 * com.sun.jna.examples.win32;导入相关接口
 *
 */
public interface DrawCallback extends StdCallLibrary.StdCallCallback {
	void invoke(NativeLong lPort, W32API.HDC hDC, Pointer pUser);
}
