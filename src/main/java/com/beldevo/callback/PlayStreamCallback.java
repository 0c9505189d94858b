package com.beldevo.callback;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.win32.StdCallLibrary;

/**
 * PLAT_SetStreamPlayFun(LLRealStreamCallBack,lLoginID,pUser);
 * 用于接收视频数据的回调 
 * lPlayHandle 所对应的播放句柄或下载句柄
 *  pFrameBuf  视频数据缓冲指针
 *  pFrameInfo 框架信息指针
 *  nSize 数据缓冲长度
 *  pUser 用户数据指针
 *
 */
public interface PlayStreamCallback extends StdCallLibrary.StdCallCallback {
	/**
	 * nSize is the byte length of pFrameBuf. ByteByReference's value is one byte, so read the
	 * frame through its pointer with nSize.
	 */
	void invoke(NativeLong lPlayHandle, ByteByReference pFrameBuf, ByteByReference pFrameInfo, int nSize, Pointer pUser);
}
