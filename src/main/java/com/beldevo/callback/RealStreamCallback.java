package com.beldevo.callback;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.win32.StdCallLibrary;

/**
 * 
 * PLAT_OpenRealStream(lLoginID,&param,RealStreamCallBack_Net,&pRealInfo,pRealHandle,pUser)
 * pRealStreamFun回调函数指针 lRealHandle 实时流句柄 pDataBuf
 * 数据缓冲区，根据nDataType的不同，返回数据不同，当 nDataType = 0xFC时，backdevresinfo
 * 结构体指针一般定义为RealStreamInfo，这时pDataBuf指向Net_Stream_Progress， 看： nStructLen
 * 结构体的长度，版本兼容
 * 
 * pDataInfo 接口RealStreamInfo结构体指针，见RealStreamInfo定义 nDataLen 数据长度 pUser
 * 用户数据 Net_Stream_Progress pStreamProgress;
       int nStatus //流状态：1 传输中 0 结束
	   int nStreamTotal =3;//码流总数
	   int nStreamPercent = 10;//当前码流的获取进度
       int nTotalPercent = 5; //总的获取进度
 * 
 *
 */
public interface RealStreamCallback extends StdCallLibrary.StdCallCallback {
	/**
	 * The data type in pDataInfo decides what pDataBuf holds. For type 0xFC it is a progress
	 * struct, not stream bytes, and nDataLen gives its length.
	 */
	void invoke(NativeLong lRealHandle, ByteByReference pDataBuf, ByteByReference pDataInfo, int nDataLen, Pointer pUser);
}
