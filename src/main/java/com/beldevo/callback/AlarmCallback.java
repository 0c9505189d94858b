package com.beldevo.callback;

import com.sun.jna.Callback;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

/** 
 * 
 告警回调 
 * nLen:为0：申请回调句柄成功，否则为Plat_AlarmInfo结构体大小
 * szBuf:为0：申请回调句柄成功，否则为Plat_AlarmInfo结构体数据指针
 * 	struct Plat_AlarmInfo
	{
		int nStructSize;//结构体大小，用于版本兼容
		unsigned long ulClientID;//终端ID
		unsigned long ulSN;//序列
		unsigned long ulAlarmID;//告警ID,见enPlat_AlarmID定义
		unsigned long ulRelateAlarmID;//关联告警ID
		unsigned long ulAlarmLevel;//告警级别，见enPlat_AlarmLevel定义
		int nChnNo;//通道号
		unsigned long long ulRecTime;//存储通道告警时传入客户端的录像时间，供回放使用
		ulli uAlarmPicID;//抓图ID
		ulli uFaceID;//人脸信息ID
		unsigned long ulAlarmTime;//告警时间
		unsigned long ulRemoteIP;//前端IP
		unsigned int  nPort;//前端端口号
		unsigned long ulExtraInfo;//信息标志，用于存储通道等其它信息。每位代表相关信息。具体见enPlat_AlarmInfoFlag
		char ProductID[DEFAULT_LEN];
		
	};
*/
public interface AlarmCallback extends Callback {
	/**
	 * nLen of 0 only confirms the callback handle was registered. szBuf then holds no
	 * Plat_AlarmInfo, so read it only when nLen is nonzero.
	 */
	void invoke(NativeLong lLoginID, Pointer szBuf, int nLen, Pointer pUser);
}
